/*
 * Wraps one MarketListData in a holder whose accessor returns the same reference the constructor
 * was given.
 */
package com.zalvemex.datarepo.common.market;

import com.zalvemex.datarepo.bean.MarketListBean;

public class MarketListItem {
    private MarketListBean.MarketListData data;

    public MarketListItem(MarketListBean.MarketListData data) {
        this.data = data;
    }

    public MarketListBean.MarketListData getData() {
        return data;
    }
}
