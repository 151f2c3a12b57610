/*
 * Holds the signed-in user's session in memory: token, user and login data, market and department
 * selections, and a year-month string. User and login data are loaded lazily from PrefsStore JSON
 * under the keys UserInfo and LoginInfo. The token is in turn derived from the login data. Setters
 * change only memory; nothing here writes those keys except clear, which blanks them.
 */
package com.zalvemex.datarepo.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalvemex.datarepo.bean.DepartmentListBean.DepartmentData;
import com.zalvemex.datarepo.bean.LoginBean.LoginData;
import com.zalvemex.datarepo.bean.MarketListBean;
import com.zalvemex.datarepo.bean.MarketListBean.MarketListData;
import com.zalvemex.datarepo.bean.UserInfoBean.UserInfo;

import java.util.Calendar;

public class UserSession {

    private String accessToken;
    private UserInfo userInfo;
    private LoginData loginData;
    private MarketListData marketListData;
    private MarketListBean marketList;
    private DepartmentData departmentData;
    private String yearMonth;

    private PrefsStore prefsStore;

    public UserInfo getUserInfo() {
        // The cache is filled only when parsing yields an object, so while it stays null every
        // call reads and parses the stored string again.
        if (userInfo == null) {
            userInfo = JSON.parseObject(prefsStore.get("UserInfo"), UserInfo.class);
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserSession(PrefsStore store) {
        this.prefsStore = store;
    }

    public LoginData getLoginData() {
        if (loginData == null) {
            loginData = JSON.parseObject(prefsStore.get("LoginInfo"), LoginData.class);
        }
        return loginData;
    }

    public void setLoginData(LoginData data) {
        loginData = data;
    }

    /**
     * Only token, login and user data are reset. Market, department and year-month values survive
     * the clear.
     */
    public void clear() {
        accessToken = null;
        loginData = null;
        userInfo = null;
        // Blanking the stored JSON stops the lazy getters from reloading the old login after the
        // fields are nulled.
        prefsStore.put("LoginInfo", "");
        prefsStore.put("UserInfo", "");
    }

    public String getAccessToken() {
        // An empty token as well as a null one triggers a fresh copy from the login data, which
        // may itself load from storage.
        if (TextUtils.isEmpty(accessToken)) {
            LoginData data = getLoginData();
            if (data != null) {
                accessToken = data.getAccess_token();
            }
        }
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public MarketListData getMarketListData() {
        // When nothing is set, a new empty object comes back on every call and is not stored, so
        // changes to it are lost.
        return marketListData == null ? new MarketListData() : marketListData;
    }

    public void setMarketListData(MarketListData marketListData) {
        this.marketListData = marketListData;
    }

    public MarketListBean getMarketList() {
        return marketList;
    }

    public void setMarketList(MarketListBean marketList) {
        this.marketList = marketList;
    }

    /**
     * Computes the default year-month as yyyyMM and caches it. After day 10 it is the previous
     * month, otherwise two months back. Once set, it is not recomputed in this session.
     */
    public String getYearMonth() {
        if (TextUtils.isEmpty(yearMonth)) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // 月份从0开始
            int month = calendar.get(Calendar.MONTH) + 1;
            // Example: on day 15 of month 5 the result is month 4. On day 10 or earlier of month 5
            // it is month 3.
            if (calendar.get(Calendar.DAY_OF_MONTH) > 10) {
                month--;
            } else {
                month -= 2;
            }
            // A month of 0 or -1 wraps into the prior year. For example, day 5 of month 1 gives
            // -1, which becomes 11 of the previous year.
            if (month < 1) {
                year--;
                month += 12;
            }
            // The month is padded to two digits, so 4 becomes "04" and the string sorts and
            // compares as yyyyMM.
            String monthStr = month < 10 ? "0" + month : String.valueOf(month);
            yearMonth = String.valueOf(year) + monthStr;
        }
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public DepartmentData getDepartmentData() {
        return departmentData;
    }

    public void setDepartmentData(DepartmentData departmentData) {
        this.departmentData = departmentData;
    }
}
