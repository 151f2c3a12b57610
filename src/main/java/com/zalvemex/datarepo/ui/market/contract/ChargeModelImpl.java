/*
 * Fetches parking payment settlement data for one market and date by forwarding the request to the
 * api inherited from RefreshTokenModel, which the constructor passes up unchanged.
 */
package com.zalvemex.datarepo.ui.market.contract;

import io.reactivex.Observable;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.ParkingChargeBean;

/**
 * 交款数据层实现层
 */
public class ChargeModelImpl extends RefreshTokenModel implements ChargeView.ChargeModel {

  public ChargeModelImpl(ApiService api) {
    super(api);
  }

  /**
   * 获取交款信息
   *
   * @param marketId 市场ID
   * @param day 时间(yyyyMMdd 或 yyyyMM)
   * @return 停车交款数据
   */
  public Observable<ParkingChargeBean> fetchSettlement(String marketId, String day) {
    // The day string goes to the request unchanged, so it decides whether monthly or daily data
    // comes back.
    return api.getParkingCharge(marketId, day);
  }
}
