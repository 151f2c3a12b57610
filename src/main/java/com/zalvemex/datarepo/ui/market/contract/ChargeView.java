/*
 * Groups the contract for the payment screen. The presenter calls setClassifyAdapter, showMessage,
 * showLoadingDialog, showEmpty and showErrorCode, which are not declared here, so they must come
 * from MarketView. ChargeModel adds nothing to PresenterModel.
 */
package com.zalvemex.datarepo.ui.market.contract;

import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.bean.PieData;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;
import com.zalvemex.datarepo.ui.market.presenter.MarketView;

import java.util.List;

/**
 * 交款显示层
 */
public interface ChargeView {

  interface ChargeViewCallback extends MarketView {

    void showTrend(TrendData trend, int position); // 显示统计分析列表

    void selectTrend(int position); // 选中统计列表

    void setTypeRateAdapter(TypeRateAdapterBackup adapter); // 设置支付方式列表Adapter

    void showPie(List<PieData> data); // 显示支付方式环形统计图
  }

  interface ChargeModel extends PresenterModel {

  }
}
