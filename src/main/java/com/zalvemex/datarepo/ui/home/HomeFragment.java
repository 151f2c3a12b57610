/*
 * Home screen fragment that displays one market's figures in fixed sections: settlement revenue,
 * storefront lease rates, parking counts, meat vendor settlement, market trading, and food and
 * fire safety. notifyChanged prepares the views and then attaches HomePresenter, which drives the
 * screen through the HomeContract.HomeViewContract callbacks: adapters, loading and error states,
 * and one show method per section. Tapping the market header flips a checkable icon; when the icon
 * becomes checked a MarketListDialog opens, the chosen market goes back to the presenter, and
 * closing the dialog unchecks the icon. Each section maps its list entries by position onto fixed
 * text and progress views.
 */
package com.zalvemex.datarepo.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.PresenterFragment;
import com.zalvemex.datarepo.bean.HomeDataBean;
import com.zalvemex.datarepo.bean.MarketListBean;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.common.listener.DialogListener;
import com.zalvemex.datarepo.config.H5Url;
import com.zalvemex.datarepo.ui.h5.H5WebViewActivity;
import com.zalvemex.datarepo.ui.home.adapter.SettlementListAdapter;
import com.zalvemex.datarepo.ui.home.adapter.TradePagerAdapter;
import com.zalvemex.datarepo.ui.home.dialog.MarketListDialog;
import com.zalvemex.datarepo.ui.home.mvp.HomeContract;
import com.zalvemex.datarepo.ui.home.mvp.HomePresenter;
import com.zalvemex.datarepo.ui.main.MainActivity;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.view.AnimateNumberTextView;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.HorizontalProgressView;
import com.zalvemex.datarepo.view.StrokeProgressView;

import java.util.List;

/**
 * 首页
 *
 */

public class HomeFragment extends PresenterFragment<HomePresenter>
        implements DialogListener, HomeContract.HomeViewContract, CheckableImageView.OnCheckChangeListener {

    @BindView(R.id.nested_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.market_tv)
    TextView marketTv;
    @BindView(R.id.market_cb)
    CheckableImageView marketCheckImage;
    @BindView(R.id.settlement_title_tv)
    TextView settlementTitleTv;
    @BindView(R.id.total_amount_tv)
    AnimateNumberTextView totalAmountTv;
    @BindView(R.id.settlement_time_tv)
    TextView settlementTimeTv;
    @BindView(R.id.settlement_recycler)
    RecyclerView settlementRecycler;
    @BindView(R.id.gear_title_tv)
    TextView gearTitleTv;
    @BindView(R.id.gear_subtitle_tv)
    TextView gearSubtitleTv;
    @BindView(R.id.rent_amount_tv)
    TextView rentAmountTv;
    @BindView(R.id.rent_amount_percent_tv)
    TextView rentAmountPercentTv;
    @BindView(R.id.rent_amount_progress)
    HorizontalProgressView rentAmountProgress;
    @BindView(R.id.gear_total_title_tv)
    TextView gearTotalTitleTv;
    @BindView(R.id.gear_total_tv)
    TextView gearTotalTv;
    @BindView(R.id.rent_rate_title_tv)
    TextView rentRateTitleTv;
    @BindView(R.id.rent_rate_tv)
    TextView rentRateTv;
    @BindView(R.id.rent_progress)
    StrokeProgressView rentProgress;
    @BindView(R.id.access_control_title)
    TextView accessControlTitleTv;
    @BindView(R.id.stop_park_title_tv)
    TextView stopParkTitleTv;
    @BindView(R.id.stop_park_value_tv)
    TextView stopParkValueTv;
    @BindView(R.id.enter_title_tv)
    TextView enterTitleTv;
    @BindView(R.id.enter_value_tv)
    TextView enterValueTv;
    @BindView(R.id.meat_title_tv)
    TextView meatTitleTv;
    @BindView(R.id.meat_subtitle_tv)
    TextView meatSubtitleTv;
    @BindView(R.id.meat_amount_tv)
    TextView meatAmountTv;
    @BindView(R.id.trade_amount_title_tv)
    TextView tradeAmountTitleTv;
    @BindView(R.id.trade_amount_value_tv)
    TextView tradeAmountValueTv;
    @BindView(R.id.trade_total_title_tv)
    TextView tradeTotalTitleTv;
    @BindView(R.id.trade_total_value_tv)
    TextView tradeTotalValueTv;
    @BindView(R.id.price_title_tv)
    TextView priceTitleTv;
    @BindView(R.id.price_value_tv)
    TextView priceValueTv;
    @BindView(R.id.market_trade_title_tv)
    TextView marketTradeTitleTv;
    @BindView(R.id.market_trade_view_pager)
    ViewPager marketTradeViewPager;
    @BindView(R.id.today_trade_title_tv)
    TextView todayTradeTitleTv;
    @BindView(R.id.today_trade_value_tv)
    TextView todayTradeValueTv;
    @BindView(R.id.safety_title_tv)
    TextView safetyTitleTv;
    @BindView(R.id.food_safety_title_tv)
    TextView foodSafetyTitleTv;
    @BindView(R.id.food_safety_percent_tv)
    TextView foodSafetyPercentTv;
    @BindView(R.id.food_safety_progress)
    StrokeProgressView foodSafetyProgress;
    @BindView(R.id.fire_inspection_title_tv)
    TextView fireInspectionTitleTv;
    @BindView(R.id.fire_inspection_percent_tv)
    TextView fireInspectionPercentTv;
    @BindView(R.id.fire_inspection_progress)
    StrokeProgressView fireInspectionProgress;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.meat_layout)
    View meatLayout;
    @BindView(R.id.market_ll)
    LinearLayout marketLl;
    @BindView(R.id.status)
    View statusView;

    /**
     * Formats the storefront lease rate before showStorefrontLease appends the percent sign.
     */
    AmountFormatter numberFormatter;

    /**
     * Opened by onCheckChanged when the market icon becomes checked; this fragment registers
     * itself as the dialog's selection listener.
     */
    MarketListDialog marketListDialog;

    /**
     * Wraps rootView to switch between the content, network-error and server-error states; built
     * in initViews with onRetry as its retry action.
     */
    private StatusView loadingHelper;

    /**
     * Returns the layout resource this fragment inflates.
     */
    @Override
    public int getCount() {
        return R.layout.fragment_home;
    }

    /**
     * Views are prepared before the presenter is attached. Any callback the presenter makes during
     * attachView then finds loadingHelper, the check listener and the recycler's layout manager
     * already in place.
     */
    @Override
    public void notifyChanged() {
        initViews();
        presenter.attachView(this);
    }

    private void initViews() {
        // Sizes the status placeholder to the status bar height, so the content below it starts
        // under the system bar.
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(getContext());

        loadingHelper = new StatusView.Builder(getContext())
                .setTarget(rootView)
                .setOnRetryListener(this::onRetry)
                .build();

        marketCheckImage.setImageCheckChangeListener(this);
        // Adds eight dp of space between trade pages, converted to pixels. Two pages on each side
        // of the current one are kept alive instead of being rebuilt on each swipe.
        marketTradeViewPager.setPageMargin(DensityUtil.dp2px(8.0F));
        marketTradeViewPager.setOffscreenPageLimit(2);

        // Settlement cards scroll horizontally in normal, not reversed, order.
        settlementRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Called by loadingHelper when the user retries from an error state.
     */
    private void onRetry() {
        presenter.buildRefreshParams();
    }

    /**
     * Handles the four views that HomeFragment_ViewBinding wires to debounced listeners; any other
     * id falls through and does nothing.
     */
    @OnClick({R.id.market_ll, R.id.right_menu_ll, R.id.market_quotes, R.id.toggle_menu_iv})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.market_ll:
                // Only flips the icon; opening the market dialog is left to onCheckChanged.
                marketCheckImage.setChecked(!marketCheckImage.isChecked());
                break;

            case R.id.right_menu_ll:
                presenter.openMarketOperation();
                break;

            case R.id.market_quotes:
                // Opens the market quotes page in H5WebViewActivity, passing its address under the
                // "h5Url" extra.
                Intent intent = new Intent(getActivity(), H5WebViewActivity.class);
                intent.putExtra("h5Url", H5Url.MARKET_QUOTES);
                startActivity(intent);
                break;

            case R.id.toggle_menu_iv:
                toggleMenu();
                break;
            default:
                break;
        }

    }

    private void toggleMenu() {
        // The left drawer opens only when the host is MainActivity. With any other host, or when
        // getActivity() returns null because the fragment is detached, the tap does nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openLeftDrawer();
        }
    }

    /**
     * Shows the market list when the icon becomes checked. Unchecking does nothing here;
     * onDialogAction unchecks the icon when the dialog closes.
     */
    @Override
    public void onCheckChanged(boolean checked) {
        //弹出切换市场弹窗
        if (checked) {
            marketListDialog.show(getChildFragmentManager(), "");
            marketListDialog.setSelectListener(this);
        }
    }

    @Override
    public void showMarketInfo(MarketListBean.MarketListData marketListData) {
        // A null market leaves the previously shown name in place.
        if (marketListData != null) {
            marketTv.setText(marketListData.getSmallName());
        }
    }

    /**
     * The presenter creates both adapters and hands them over through these two setters.
     */
    @Override
    public void setSettlementAdapter(SettlementListAdapter adapter) {
        settlementRecycler.setAdapter(adapter);
    }

    @Override
    public void setTradeAdapter(TradePagerAdapter adapter) {
        marketTradeViewPager.setAdapter(adapter);
    }

    /**
     * Switches loadingHelper to its content state with fillViewport off, so the scroll view
     * measures to its content.
     */
    @Override
    public void showLoading() {
        scrollView.setFillViewport(false);
        loadingHelper.showContent();
    }

    @Override
    public void showNoNetwork() {
        // Error states turn fillViewport on so the error view stretches to the full scroll height.
        scrollView.setFillViewport(true);
        loadingHelper.showNetworkError();
    }

    @Override
    public void showError() {
        scrollView.setFillViewport(true);
        loadingHelper.showServerError();
    }

    @Override
    public void setHeaderEnabled(boolean enabled) {
        // Uses GONE rather than INVISIBLE, so a hidden market header takes up no space.
        marketLl.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showSettlementRevenue(HomeDataBean.HomeData.SettlementRevenue settlementRevenue) {
        // Expects a non-null argument with a numeric total. Commas are removed before parsing, so
        // "12,345.60" animates to 12345.6; a null or non-numeric total throws.
        settlementTitleTv.setText(settlementRevenue.title);
        settlementTimeTv.setText(settlementRevenue.date);
        totalAmountTv.setNumber(Double.parseDouble(settlementRevenue.total.replace(",", "")));
    }

    @Override
    public void showStorefrontLease(HomeDataBean.HomeData.StorefrontLeaseInfo storefrontLeaseInfo) {
        // A null section leaves the previous values on screen.
        if (storefrontLeaseInfo == null) return;

        gearTitleTv.setText(storefrontLeaseInfo.title);
        gearSubtitleTv.setText(storefrontLeaseInfo.subTitle);
        // The rate is a percentage but the bar takes a fraction, so a rate of 45 sets the bar to
        // 0.45 and the label shows numberFormatter's form of 45 followed by a percent sign.
        float rate = storefrontLeaseInfo.rate;
        rentAmountProgress.setProgress(rate / 100, true);
        rentAmountTv.setText(storefrontLeaseInfo.total);
        rentAmountPercentTv.setText(String.format("%s%%", numberFormatter.format(rate)));

        List<HomeDataBean.ListData> listData = storefrontLeaseInfo.list;
        // The rent-rate part needs at least two entries; with fewer, only the title, subtitle,
        // amount and first bar are updated.
        if (listData == null || listData.size() <= 1) return;

        gearTotalTitleTv.setText(listData.get(0).title);
        gearTotalTv.setText(listData.get(0).value);

        // Entry 1 holds the rent rate as a percentage string. For example, "12.5" shows as "12.5%"
        // and sets the ring to 0.125; a non-numeric value throws NumberFormatException.
        HomeDataBean.ListData rent = listData.get(1);
        rentRateTitleTv.setText(rent.title);

        rate =Float.parseFloat(rent.value);
        rentRateTv.setText(String.format("%s%%", rent.value));
        rentProgress.setProgress(rate / 100, true);
    }

    @Override
    public void showIntelligentParking(HomeDataBean.HomeData.IntelligentParking intelligentParking) {
        if (intelligentParking == null) return;

        accessControlTitleTv.setText(intelligentParking.title);

        List<HomeDataBean.ListData> listData = intelligentParking.list;
        // Entry 0 fills the stop-park pair and entry 1 the enter pair; fewer than two entries
        // leaves both pairs unchanged.
        if (listData == null || listData.size() <= 1) return;

        stopParkTitleTv.setText(listData.get(0).title);
        stopParkValueTv.setText(listData.get(0).value);

        enterTitleTv.setText(listData.get(1).title);
        enterValueTv.setText(listData.get(1).value);
    }

    @Override
    public void showMeatVendeeSettInfo(HomeDataBean.HomeData.MeatVendeesettInfo meatVendeesettInfo) {
        // Unlike the other sections, a missing meat section hides its whole layout, and a present
        // one makes it visible again.
        if (meatVendeesettInfo == null) {
            meatLayout.setVisibility(View.GONE);
            return;
        }

        meatLayout.setVisibility(View.VISIBLE);
        meatTitleTv.setText(meatVendeesettInfo.title);
        meatSubtitleTv.setText(meatVendeesettInfo.subTitle);
        meatAmountTv.setText(meatVendeesettInfo.total);

        List<HomeDataBean.ListData> listData = meatVendeesettInfo.list;
        // The three rows read entries 0 to 2, so a list with two or fewer entries leaves all three
        // rows with their previous text.
        if (listData == null || listData.size() <= 2) return;

        tradeAmountTitleTv.setText(listData.get(0).title);
        tradeAmountValueTv.setText(listData.get(0).value);

        tradeTotalTitleTv.setText(listData.get(1).title);
        tradeTotalValueTv.setText(listData.get(1).value);

        priceTitleTv.setText(listData.get(2).title);
        priceValueTv.setText(listData.get(2).value);
    }

    @Override
    public void showMarketTransactions(HomeDataBean.HomeData.MarketTransactionsInfo marketTransactionsInfo) {
        if (marketTransactionsInfo == null) return;

        // Each update returns the trade pager to its first page.
        marketTradeViewPager.setCurrentItem(0);

        marketTradeTitleTv.setText(marketTransactionsInfo.title);

        List<HomeDataBean.ListData> listData = marketTransactionsInfo.list;
        // Only the first entry is shown; an empty list leaves today's trade row unchanged.
        if (listData == null || listData.isEmpty()) return;

        todayTradeTitleTv.setText(listData.get(0).title);
        todayTradeValueTv.setText(listData.get(0).value);
    }

    @Override
    public void showFoodAndFireSafety(HomeDataBean.HomeData.FoodAndFireSafety foodAndFireSafety) {
        if (foodAndFireSafety == null) return;

        safetyTitleTv.setText(foodAndFireSafety.title);

        List<HomeDataBean.ListData> listData = foodAndFireSafety.list;
        // Both rows need at least two entries; with fewer, only the section title changes.
        if (listData == null || listData.size() <= 1) return;

        //食品安全
        foodSafetyTitleTv.setText(listData.get(0).title);
        // Values are percentage strings, shown as they are with a % sign and divided by 100 for
        // the ring. For example, "98" gives "98%" and 0.98; the ring is set without animation.
        foodSafetyPercentTv.setText(String.format("%s%%", listData.get(0).value));
        float rate = Float.parseFloat(listData.get(0).value) / 100;
        foodSafetyProgress.setProgress(rate, false);

        //消防安全
        fireInspectionTitleTv.setText(listData.get(1).title);
        fireInspectionPercentTv.setText(String.format("%s%%", listData.get(1).value));
        rate = Float.parseFloat(listData.get(1).value) / 100;
        fireInspectionProgress.setProgress(rate, false);
    }

    @Override
    public void onMarketDataSelected(MarketListBean.MarketListData marketData) {
        //选择了市场
        presenter.onMarketSelected(marketData);
    }

    @Override
    public void onDialogAction(DialogInterface dialog) {
        //关闭弹窗
        marketCheckImage.setChecked(false);
    }
}
