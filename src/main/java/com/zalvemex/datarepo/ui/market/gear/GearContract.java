/*
 * Declares the view side of the gear market screen that GearPresenter drives. The presenter hands
 * the view its adapters once when it attaches, then pushes parsed trend, lease contract, pie and
 * ranking data into it as each response arrives. The presenter also calls methods such as
 * showMessage, showLoadingDialog, showEmpty and isVisibleToUser, which are inherited through
 * MarketView.
 */
package com.zalvemex.datarepo.ui.market.gear;

import com.zalvemex.datarepo.bean.GearContractBean;
import com.zalvemex.datarepo.bean.GearTrendBean;
import com.zalvemex.datarepo.bean.PieData;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.GearRankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;
import com.zalvemex.datarepo.ui.market.presenter.MarketView;

import java.util.List;

/**
 * Only groups the contract types and declares no methods of its own.
 */
public interface GearContract {

    /**
     * GearPresenter's view type bound is this interface, so every call the presenter makes on its
     * view must exist here or in MarketView.
     */
    interface View2 extends MarketView {

        /**
         * 显示走势租赁情况
         *
         * @param trendData
         * @param rentInfo
         */
        void showRentInfo(TrendData trendData, GearTrendBean.GearTrendData.RentInfo rentInfo);

        /**
         * 显示租赁合同备案情况
         *
         * @param contractInfo
         */
        void showLeaseContract(GearContractBean.GearContractData.LeaseContractData contractInfo);

        /**
         * 显示饼图
         *
         * @param pieList
         */
        void showPieData(List<PieData> pieList);

        /**
         * 设置排行
         *
         * @param rankingAdapter
         */
        void setRankingAdapter(GearRankingAdapter rankingAdapter);

        /**
         * 设置业态
         *
         * @param typeRateAdapter
         */
        void setTypeRateAdapter(TypeRateAdapterBackup typeRateAdapter);

        /**
         * 设置排行标签
         *
         * @param rankTabAdapter
         */
        void setRankTabAdapter(TextSelectAdapter rankTabAdapter);

        /**
         * 显示其他分页
         *
         * @param position
         */
        void showRankingPage(String title, int position);

        /**
         * GearPresenter.showRanking passes true when a ranking result is empty and false when it
         * has rows, with byTab false in both calls.
         */
        void showLoading(boolean show, boolean byTab);

        /**
         * 设置租赁备案适配器
         *
         * @param leaseRateAdapter
         */
        void setTrendAdapter(ClassifyTitleAdapter leaseRateAdapter);

        /**
         * 显示空布局
         */
        void showEmptyState(boolean show);
    }
}
