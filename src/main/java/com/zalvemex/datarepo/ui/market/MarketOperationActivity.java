/*
 * Screen that shows the selected market's short name above a ViewPager with a page indicator, and
 * opens a market list dialog from a checkable image. beforeLayout reads the market from the
 * intent, and initView sizes the status bar spacer, attaches the presenter and wires the views.
 * The showData callback installs whatever pager adapter it is given. Tapping market_ll flips the
 * check state. A checked state shows the dialog, a selection updates the title and posts a
 * MarketListItem on EventBus, and onDialogAction unchecks the image.
 */
package com.zalvemex.datarepo.ui.market;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.bean.MarketListBean;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.common.listener.DialogListener;
import com.zalvemex.datarepo.common.market.MarketListItem;
import com.zalvemex.datarepo.ui.home.dialog.MarketListDialog;
import com.zalvemex.datarepo.ui.market.presenter.MarketPresenter;
import com.zalvemex.datarepo.ui.market.presenter.MarketViews;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.indicator.PagerIndicatorView;

import org.greenrobot.eventbus.EventBus;

/**
 * 市场运营
 */
public class MarketOperationActivity extends BaseActivity<MarketPresenter> implements
        DialogListener, MarketViews.RankingView, CheckableImageView.OnCheckChangeListener {

    @BindView(R.id.status)
    View statusView;
    @BindView(R.id.market_tv)
    TextView marketTv;
    @BindView(R.id.checkable_image)
    CheckableImageView marketCheckImage;
    @BindView(R.id.pager_title_view)
    PagerIndicatorView pagerIndicatorView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Assigned from outside by MarketDialogInjector rather than in this class, so it has to be set
     * before the image is first checked, because onCheckChanged calls show on it.
     */
    MarketListDialog marketDialog;
    /**
     * Market passed in under the "market_data" extra. It stays null when the intent or the extra
     * is missing, and the title text is then left as the layout sets it.
     */
    private MarketListBean.MarketListData marketData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_operation;
    }

    @Override
    public void beforeLayout(Bundle savedInstanceState) {
        super.beforeLayout(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            marketData = intent.getParcelableExtra("market_data");
        }
    }

    @Override
    public void initView(Bundle outState) {
        int statusHeight = DensityUtil.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        // Writes into the spacer's existing params object so the spacer is as tall as the status
        // bar.
        params.height = statusHeight;
        presenter.attachView(this);
        setupMarketViews();
    }

    private void setupMarketViews() {
        if (null != marketData) {
            String name = marketData.getSmallName();
            marketTv.setText(name);
        }

        pagerIndicatorView.setViewPager(viewPager);
        marketCheckImage.setImageCheckChangeListener(this);
    }

    @OnClick({R.id.back_iv, R.id.market_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.market_ll:
                // Flipping the check state is what opens the list: the change reaches
                // onCheckChanged through the listener that setupMarketViews registers.
                marketCheckImage.setChecked(!marketCheckImage.isChecked());
                break;
        }
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        // Only the checked state acts. Unchecking, including the reset in onDialogAction, does
        // nothing here.
        if (isChecked) {
            // 展示列表
            marketDialog.show(getSupportFragmentManager(), "");
            // The listener is set again on each opening, so selections and dialog actions on this
            // dialog come back to this activity.
            marketDialog.setSelectListener(this);
        }
    }

    @Override
    public void onMarketDataSelected(MarketListBean.MarketListData data) {
        // 选中的数据
        marketTv.setText(data.getSmallName());
        // 发送市场变更事件
        EventBus.getDefault().post(new MarketListItem(data));
    }

    /**
     * Unchecking returns the toggle to its closed state, so the next tap on market_ll checks it
     * again and reopens the list.
     */
    @Override
    public void onDialogAction(DialogInterface dialog) {
        // 重置选中状态
        marketCheckImage.setChecked(false);
    }

    @Override
    public void showData(FragmentListPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive. With six or fewer
        // fragments, none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(5);
    }
}
