/*
 * Binds HomeFragment's annotated fields and click handlers to the views of its inflated layout,
 * and releases them again. The constructor looks up each view by id, stores it on the fragment,
 * and attaches debounced click listeners that all call HomeFragment.onClick; it also keeps the
 * four clickable views. unbind() may run only once after construction: it nulls the fragment's
 * fields and detaches the listeners, and a second call throws.
 */
package com.zalvemex.datarepo.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.AnimateNumberTextView;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.HorizontalProgressView;
import com.zalvemex.datarepo.view.StrokeProgressView;

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. It becomes null after unbind(), which is how a repeated unbind()
     * is detected.
     */
    private HomeFragment target;

    /**
     * Clickable views kept so unbind() can detach their listeners. market_ll is also stored as
     * target.marketLl; the other three are held only here.
     */
    private View marketLlClickView;
    private View marketQuotesView;
    private View toggleMenuView;
    private View rightMenuView;

    /**
     * view is the root of the fragment's inflated layout. Every lookup below is required, so a
     * missing id or a view of another type throws IllegalStateException. The description string,
     * such as "field 'scrollView'", names the failing member in the message.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType checks the concrete type while casting, so a layout change that
        // swaps the widget class fails here rather than later in a show method.
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.nested_scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.marketTv = Utils.findRequiredViewAsType(view, R.id.market_tv, "field 'marketTv'", TextView.class);
        target.marketCheckImage = Utils.findRequiredViewAsType(view, R.id.market_cb, "field 'marketCheckImage'", CheckableImageView.class);

        target.settlementTitleTv = Utils.findRequiredViewAsType(view, R.id.settlement_title_tv, "field 'settlementTitleTv'", TextView.class);
        target.totalAmountTv = Utils.findRequiredViewAsType(view, R.id.total_amount_tv, "field 'totalAmountTv'", AnimateNumberTextView.class);
        target.settlementTimeTv = Utils.findRequiredViewAsType(view, R.id.settlement_time_tv, "field 'settlementTimeTv'", TextView.class);
        // The horizontal settlement list; its adapter arrives later from the presenter.
        target.settlementRecycler = Utils.findRequiredViewAsType(view, R.id.settlement_recycler, "field 'settlementRecycler'", RecyclerView.class);
        target.gearTitleTv = Utils.findRequiredViewAsType(view, R.id.gear_title_tv, "field 'gearTitleTv'", TextView.class);
        target.gearSubtitleTv = Utils.findRequiredViewAsType(view, R.id.gear_subtitle_tv, "field 'gearSubtitleTv'", TextView.class);
        target.rentAmountTv = Utils.findRequiredViewAsType(view, R.id.rent_amount_tv, "field 'rentAmountTv'", TextView.class);
        target.rentAmountPercentTv = Utils.findRequiredViewAsType(view, R.id.rent_amount_percent_tv, "field 'rentAmountPercentTv'", TextView.class);
        target.rentAmountProgress = Utils.findRequiredViewAsType(view, R.id.rent_amount_progress, "field 'rentAmountProgress'", HorizontalProgressView.class);
        target.gearTotalTitleTv = Utils.findRequiredViewAsType(view, R.id.gear_total_title_tv, "field 'gearTotalTitleTv'", TextView.class);
        target.gearTotalTv = Utils.findRequiredViewAsType(view, R.id.gear_total_tv, "field 'gearTotalTv'", TextView.class);
        target.rentRateTitleTv = Utils.findRequiredViewAsType(view, R.id.rent_rate_title_tv, "field 'rentRateTitleTv'", TextView.class);
        target.rentRateTv = Utils.findRequiredViewAsType(view, R.id.rent_rate_tv, "field 'rentRateTv'", TextView.class);
        target.rentProgress = Utils.findRequiredViewAsType(view, R.id.rent_progress, "field 'rentProgress'", StrokeProgressView.class);
        target.accessControlTitleTv = Utils.findRequiredViewAsType(view, R.id.access_control_title, "field 'accessControlTitleTv'", TextView.class);
        target.stopParkTitleTv = Utils.findRequiredViewAsType(view, R.id.stop_park_title_tv, "field 'stopParkTitleTv'", TextView.class);
        target.stopParkValueTv = Utils.findRequiredViewAsType(view, R.id.stop_park_value_tv, "field 'stopParkValueTv'", TextView.class);
        target.enterTitleTv = Utils.findRequiredViewAsType(view, R.id.enter_title_tv, "field 'enterTitleTv'", TextView.class);
        target.enterValueTv = Utils.findRequiredViewAsType(view, R.id.enter_value_tv, "field 'enterValueTv'", TextView.class);
        target.meatTitleTv = Utils.findRequiredViewAsType(view, R.id.meat_title_tv, "field 'meatTitleTv'", TextView.class);
        target.meatSubtitleTv = Utils.findRequiredViewAsType(view, R.id.meat_subtitle_tv, "field 'meatSubtitleTv'", TextView.class);
        target.meatAmountTv = Utils.findRequiredViewAsType(view, R.id.meat_amount_tv, "field 'meatAmountTv'", TextView.class);
        target.tradeAmountTitleTv = Utils.findRequiredViewAsType(view, R.id.trade_amount_title_tv, "field 'tradeAmountTitleTv'", TextView.class);
        target.tradeAmountValueTv = Utils.findRequiredViewAsType(view, R.id.trade_amount_value_tv, "field 'tradeAmountValueTv'", TextView.class);
        target.tradeTotalTitleTv = Utils.findRequiredViewAsType(view, R.id.trade_total_title_tv, "field 'tradeTotalTitleTv'", TextView.class);
        target.tradeTotalValueTv = Utils.findRequiredViewAsType(view, R.id.trade_total_value_tv, "field 'tradeTotalValueTv'", TextView.class);
        target.priceTitleTv = Utils.findRequiredViewAsType(view, R.id.price_title_tv, "field 'priceTitleTv'", TextView.class);
        target.priceValueTv = Utils.findRequiredViewAsType(view, R.id.price_value_tv, "field 'priceValueTv'", TextView.class);
        target.marketTradeTitleTv = Utils.findRequiredViewAsType(view, R.id.market_trade_title_tv, "field 'marketTradeTitleTv'", TextView.class);
        // The trade pager whose margin and offscreen limit initViews sets.
        target.marketTradeViewPager = Utils.findRequiredViewAsType(view, R.id.market_trade_view_pager, "field 'marketTradeViewPager'", ViewPager.class);
        target.todayTradeTitleTv = Utils.findRequiredViewAsType(view, R.id.today_trade_title_tv, "field 'todayTradeTitleTv'", TextView.class);
        target.todayTradeValueTv = Utils.findRequiredViewAsType(view, R.id.today_trade_value_tv, "field 'todayTradeValueTv'", TextView.class);
        target.safetyTitleTv = Utils.findRequiredViewAsType(view, R.id.safety_title_tv, "field 'safetyTitleTv'", TextView.class);
        target.foodSafetyTitleTv = Utils.findRequiredViewAsType(view, R.id.food_safety_title_tv, "field 'foodSafetyTitleTv'", TextView.class);
        target.foodSafetyPercentTv = Utils.findRequiredViewAsType(view, R.id.food_safety_percent_tv, "field 'foodSafetyPercentTv'", TextView.class);
        target.foodSafetyProgress = Utils.findRequiredViewAsType(view, R.id.food_safety_progress, "field 'foodSafetyProgress'", StrokeProgressView.class);
        target.fireInspectionTitleTv = Utils.findRequiredViewAsType(view, R.id.fire_inspection_title_tv, "field 'fireInspectionTitleTv'", TextView.class);
        target.fireInspectionPercentTv = Utils.findRequiredViewAsType(view, R.id.fire_inspection_percent_tv, "field 'fireInspectionPercentTv'", TextView.class);
        target.fireInspectionProgress = Utils.findRequiredViewAsType(view, R.id.fire_inspection_progress, "field 'fireInspectionProgress'", StrokeProgressView.class);
        // rootView and meatLayout are declared as plain View, so no cast is needed.
        target.rootView = Utils.findRequiredView(view, R.id.root_view, "field 'rootView'");
        target.meatLayout = Utils.findRequiredView(view, R.id.meat_layout, "field 'meatLayout'");
        // market_ll is both a field and a click target. It is found once as a View, cast to
        // LinearLayout for the field, and kept here so its listener can be removed.
        View marketLlClick = Utils.findRequiredView(view, R.id.market_ll, "field 'marketLl' and method 'onClick'");
        target.marketLl = Utils.castView(marketLlClick, R.id.market_ll, "field 'marketLl'", LinearLayout.class);
        marketLlClickView = marketLlClick;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // processed the current one. That gate is shared by all such listeners, so two rapid taps
        // on any of these views reach onClick only once.
        marketLlClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener forwards to the same onClick, which dispatches on the view id.
                target.onClick(v);
            }
        });

        // The status bar placeholder that initViews resizes.
        target.statusView = Utils.findRequiredView(view, R.id.status, "field 'statusView'");

        // Views used only as click targets get no field on the fragment; their description names
        // the method instead of a field.
        marketQuotesView = Utils.findRequiredView(view, R.id.market_quotes, "method 'onClick'");
        marketQuotesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Reaches toggleMenu through onClick.
        toggleMenuView = Utils.findRequiredView(view, R.id.toggle_menu_iv, "method 'onClick'");
        toggleMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Reaches presenter.openMarketOperation through onClick.
        rightMenuView = Utils.findRequiredView(view, R.id.right_menu_ll, "method 'onClick'");
        rightMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears every binding so the fragment no longer holds views from a destroyed layout.
     */
    @Override
    public void unbind() {
        // A local copy is taken because the field is cleared before the fragment's members are
        // reset.
        HomeFragment target = this.target;
        // A second call finds target already null and fails instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the steps below, so the guard above trips on any later call even if one
        // of those steps throws.
        this.target = null;

        // From here on, dereferencing any bound field in HomeFragment throws NullPointerException
        // until a new binding is created.
        target.scrollView = null;
        target.marketTv = null;
        target.marketCheckImage = null;
        target.settlementTitleTv = null;
        target.totalAmountTv = null;
        target.settlementTimeTv = null;
        target.settlementRecycler = null;
        target.gearTitleTv = null;
        target.gearSubtitleTv = null;
        target.rentAmountTv = null;
        target.rentAmountPercentTv = null;
        target.rentAmountProgress = null;
        target.gearTotalTitleTv = null;
        target.gearTotalTv = null;
        target.rentRateTitleTv = null;
        target.rentRateTv = null;
        target.rentProgress = null;
        target.accessControlTitleTv = null;
        target.stopParkTitleTv = null;
        target.stopParkValueTv = null;
        target.enterTitleTv = null;
        target.enterValueTv = null;
        target.meatTitleTv = null;
        target.meatSubtitleTv = null;
        target.meatAmountTv = null;
        target.tradeAmountTitleTv = null;
        target.tradeAmountValueTv = null;
        target.tradeTotalTitleTv = null;
        target.tradeTotalValueTv = null;
        target.priceTitleTv = null;
        target.priceValueTv = null;
        target.marketTradeTitleTv = null;
        target.marketTradeViewPager = null;
        target.todayTradeTitleTv = null;
        target.todayTradeValueTv = null;
        target.safetyTitleTv = null;
        target.foodSafetyTitleTv = null;
        target.foodSafetyPercentTv = null;
        target.foodSafetyProgress = null;
        target.fireInspectionTitleTv = null;
        target.fireInspectionPercentTv = null;
        target.fireInspectionProgress = null;
        target.rootView = null;
        target.meatLayout = null;
        target.marketLl = null;
        target.statusView = null;

        // Each listener holds a reference to the fragment, so removing it stops the views from
        // keeping the fragment alive; the view reference is then dropped as well.
        marketLlClickView.setOnClickListener(null);
        marketLlClickView = null;

        marketQuotesView.setOnClickListener(null);
        marketQuotesView = null;

        toggleMenuView.setOnClickListener(null);
        toggleMenuView = null;

        rightMenuView.setOnClickListener(null);
        rightMenuView = null;
    }
}
