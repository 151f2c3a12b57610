/*
 * Callbacks for an action on a dialog and for a chosen market data entry.
 */
package com.zalvemex.datarepo.common.listener;

import android.content.DialogInterface;

import com.zalvemex.datarepo.bean.MarketListBean;

public interface DialogListener {
    void onDialogAction(DialogInterface dialog);
    void onMarketDataSelected(MarketListBean.MarketListData data);
}
