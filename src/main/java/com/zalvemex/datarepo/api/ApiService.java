/*
 * Declares the backend endpoints as a Retrofit interface: each method becomes one HTTP call whose
 * JSON reply is parsed into the named bean and emitted through an RxJava Observable. ApiObserver
 * turns the failures of such a stream into ApiException. The two oauth/token methods send form
 * fields taken from a map, and every other method is a GET whose arguments become query
 * parameters, one @Query per argument or a whole @QueryMap. No Authorization header is declared
 * here; an OkHttp interceptor such as InterceptorWrapper adds the bearer token when the session
 * holds one.
 */
package com.zalvemex.datarepo.api;

import com.zalvemex.datarepo.bean.CommonBean;
import com.zalvemex.datarepo.bean.DepartmentListBean;
import com.zalvemex.datarepo.bean.DuPontanAlysisBean;
import com.zalvemex.datarepo.bean.FinancialAnalysisBodyBean;
import com.zalvemex.datarepo.bean.FinancialAnalysisHeadBean;
import com.zalvemex.datarepo.bean.GearContractBean;
import com.zalvemex.datarepo.bean.GearTrendBean;
import com.zalvemex.datarepo.bean.GroupMergeBean;
import com.zalvemex.datarepo.bean.HomeDataBean;
import com.zalvemex.datarepo.bean.LoginBean;
import com.zalvemex.datarepo.bean.MarketListBean;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.MarketTrendBean;
import com.zalvemex.datarepo.bean.MenuTreeBean;
import com.zalvemex.datarepo.bean.ParkingChargeBean;
import com.zalvemex.datarepo.bean.PeakMonitorBean;
import com.zalvemex.datarepo.bean.SettlementTrendBean;
import com.zalvemex.datarepo.bean.UpdateBean;
import com.zalvemex.datarepo.bean.UserInfoBean;
import com.zalvemex.datarepo.bean.VehicleAnalysisBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The backend's REST API. Every reply carries status and message in its body; a status of 401
 * means the access token is unknown or expired.
 */
public interface ApiService {

    // ---- account

    /** grant_type=password with username and password. */
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<LoginBean> login(@FieldMap Map<String, String> params);

    /** grant_type=refresh_token with refresh_token. */
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<LoginBean> requestToken(@FieldMap Map<String, String> params);

    /**
     * No parameters: the user is identified only by the bearer token that the interceptor puts on
     * the request.
     */
    @GET("user/info")
    Observable<UserInfoBean> fetchUserInfo();

    /** oldPassword, newPassword, currPassword. */
    @FormUrlEncoded
    @POST("user/password")
    Observable<CommonBean> changePassword(@FieldMap Map<String, String> params);

    /** The latest version published for the given platform. */
    @GET("app/version")
    Observable<UpdateBean> checkUpdate(@Query("os") int os);

    // ---- main and home

    @GET("menu/tree")
    Observable<MenuTreeBean> getMenuTree();

    /**
     * Like fetchUserInfo, this call carries no arguments, so the reply depends only on the token
     * of the current session.
     */
    @GET("department/list")
    Observable<DepartmentListBean> getDepartmentList();

    @GET("market/list")
    Observable<MarketListBean> getMarketList(@Query("marketId") String marketId);

    /**
     * Keyed by the same marketId query parameter as getMarketList.
     */
    @GET("home/data")
    Observable<HomeDataBean> getHomeData(@Query("marketId") String marketId);

    // ---- data tables and DuPont analysis: yearmonth, deptid, pid

    @GET("table/label")
    Observable<CommonBean> getTableByLabel(@QueryMap Map<String, String> params);

    /**
     * getTypeOneTable through getTypeFiveTable take the same map and differ only in path, in this
     * order: economic, financial, balance, profit, cashflow. All five, and getTableByLabel, parse
     * into the generic CommonBean.
     */
    @GET("table/economic")
    Observable<CommonBean> getTypeOneTable(@QueryMap Map<String, String> params);

    @GET("table/financial")
    Observable<CommonBean> getTypeTwoTable(@QueryMap Map<String, String> params);

    /**
     * Type three is the balance path.
     */
    @GET("table/balance")
    Observable<CommonBean> getTypeThreeTable(@QueryMap Map<String, String> params);

    @GET("table/profit")
    Observable<CommonBean> getTypeFourTable(@QueryMap Map<String, String> params);

    /**
     * Type five is the cashflow path.
     */
    @GET("table/cashflow")
    Observable<CommonBean> getTypeFiveTable(@QueryMap Map<String, String> params);

    /**
     * Takes the same kind of map as the table calls but parses into its own bean rather than
     * CommonBean.
     */
    @GET("financial/dupont")
    Observable<DuPontanAlysisBean> getDuPontAnalysis(@QueryMap Map<String, String> params);

    // ---- financial

    @GET("financial/group-merge")
    Observable<GroupMergeBean> getGroupMerge(@Query("yearmonth") String yearMonth);

    /**
     * The Java parameter names differ from the query names: deptId is sent as deptid and yearMonth
     * as yearmonth.
     */
    @GET("financial/analysis/head")
    Observable<FinancialAnalysisHeadBean> getFinancialAnalysisHead(@Query("deptid") String deptId,
                                                                   @Query("pid") String pid,
                                                                   @Query("yearmonth") String yearMonth);

    /**
     * Same three parameters as the head call, plus analyzeCode, which is sent under the query name
     * code.
     */
    @GET("financial/analysis/body")
    Observable<FinancialAnalysisBodyBean> getFinancialAnalysisBody(@Query("deptid") String deptId,
                                                                   @Query("pid") String pid,
                                                                   @Query("yearmonth") String yearMonth,
                                                                   @Query("code") String analyzeCode);

    /**
     * Unlike the other financial analysis calls, this one takes a map instead of fixed parameters.
     */
    @GET("financial/warning")
    Observable<CommonBean> getFinancialWarning(@QueryMap Map<String, String> params);

    // ---- market operation; date is yyyyMM (month) or yyyyMMdd (day)

    @GET("market/trend")
    Observable<MarketTrendBean> getMarketTrend(@Query("marketId") String marketId, @Query("date") String date);

    /**
     * Same arguments and bean as getMarketTrend, but on the trade/trend path.
     */
    @GET("market/trade/trend")
    Observable<MarketTrendBean> getMarketTrendByDate(@Query("marketId") String marketId, @Query("date") String date);

    /**
     * One of four getMarketRanking overloads, each bound to a different path; Java chooses the
     * overload by argument types. For example, (marketId, date) lands here on charge/ranking,
     * (date) on arrival/ranking, (date, 2) on gear/ranking, and (marketId, date, 2) on
     * market/ranking.
     */
    @GET("market/charge/ranking")
    Observable<MarketRankingBean> getMarketRanking(@Query("marketId") String marketId, @Query("date") String date);

    @GET("market/arrival/ranking")
    Observable<MarketRankingBean> getMarketRanking(@Query("date") String date);

    /**
     * The int parameter is named index in Java but sent as type.
     */
    @GET("market/gear/ranking")
    Observable<MarketRankingBean> getMarketRanking(@Query("date") String date, @Query("type") int index);

    @GET("market/ranking")
    Observable<MarketRankingBean> getMarketRanking(@Query("marketId") String marketId, @Query("date") String date,
                                                   @Query("type") int type);

    /**
     * page and size are sent exactly as given; nothing here checks for zero or negative values.
     */
    @GET("market/ranking/page")
    Observable<MarketRankingBean> getMarketRankingPage(@Query("marketId") String marketId, @Query("date") String date,
                                                       @Query("type") int type, @Query("page") int page,
                                                       @Query("size") int size);

    /**
     * sortType is sent as sort and pageSize as size; rankingDate goes out as date.
     */
    @GET("market/merchant/ranking")
    Observable<MarketRankingBean> fetchRanking(@Query("marketId") String marketId, @Query("date") String rankingDate,
                                               @Query("sort") int sortType, @Query("page") int page,
                                               @Query("size") int pageSize);

    /**
     * Same query set as fetchRanking, on the arrival ranking page path.
     */
    @GET("market/arrival/ranking/page")
    Observable<MarketRankingBean> fetchRankingSummary(@Query("marketId") String marketId,
                                                      @Query("date") String rankingDate, @Query("sort") int sortType,
                                                      @Query("page") int page, @Query("size") int pageSize);

    /**
     * Parses into MarketTrendBean, the same bean as the market and vehicle trend calls.
     */
    @GET("market/arrival/trend")
    Observable<MarketTrendBean> getArrivalTrend(@Query("marketId") String marketId, @Query("date") String date);

    /**
     * Same five parameters as getMarketRankingPage, on the arrival goods path.
     */
    @GET("market/arrival/goods/ranking")
    Observable<MarketRankingBean> getArrivalRankingPage(@Query("marketId") String marketId, @Query("date") String date,
                                                        @Query("type") int type, @Query("page") int page,
                                                        @Query("size") int size);

    /**
     * The only call that parses into SettlementTrendBean.
     */
    @GET("market/settlement/trend")
    Observable<SettlementTrendBean> fetchSettlementTrend(@Query("marketId") String marketId, @Query("date") String date);

    /**
     * Takes no marketId and no page size; only date and page are sent.
     */
    @GET("market/settlement/ranking")
    Observable<MarketRankingBean> fetchRankingByDate(@Query("date") String date, @Query("page") int page);

    /**
     * The parameter is named day in Java but sent under the query name date.
     */
    @GET("market/parking")
    Observable<ParkingChargeBean> getParkingCharge(@Query("marketId") String marketId, @Query("date") String day);

    /**
     * Gear trend and gear contract take the same two parameters and differ in path and bean.
     */
    @GET("market/gear/trend")
    Observable<GearTrendBean> getGearTrend(@Query("marketId") String marketId, @Query("date") String date);

    @GET("market/gear/contract")
    Observable<GearContractBean> getGearContract(@Query("marketId") String marketId, @Query("date") String date);

    /**
     * Parses into MarketTrendBean like the trade and arrival trends.
     */
    @GET("market/vehicle/trend")
    Observable<MarketTrendBean> getVehicleTrend(@Query("marketId") String marketId, @Query("date") String date);

    /**
     * The type value selects which vehicle ranking the backend returns; it is passed through
     * unchanged.
     */
    @GET("market/vehicle/ranking")
    Observable<MarketRankingBean> getVehicleRanking(@Query("marketId") String marketId, @Query("date") String date,
                                                    @Query("type") int type);

    /**
     * cycle is sent under the query name date.
     */
    @GET("market/vehicle/analysis")
    Observable<VehicleAnalysisBean> getVehicleAnalysis(@Query("marketId") String marketId, @Query("date") String cycle);

    /**
     * The only endpoint keyed by an int period instead of a date string.
     */
    @GET("market/vehicle/peak")
    Observable<PeakMonitorBean> getPeakMonitor(@Query("marketId") String marketId, @Query("period") int period);
}
