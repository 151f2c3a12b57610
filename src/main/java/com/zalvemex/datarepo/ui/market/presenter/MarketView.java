/*
 * Declares what a market view must offer: taking a ClassifyTitleAdapter to display and showing a
 * text message.
 */
package com.zalvemex.datarepo.ui.market.presenter;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;

public interface MarketView extends BaseView {

    void setClassifyAdapter(ClassifyTitleAdapter adapter);

    void showMessage(String message);

}
