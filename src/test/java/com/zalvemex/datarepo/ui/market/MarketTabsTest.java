/*
 * Robolectric tests that open the market hub through MarketFlow's hub with a user name and
 * password, select a tab by index, and check the figures, titles and ranking rows each tab shows
 * against the Screens.Server rule's backend. Values come from network calls, so each test first
 * waits for a text or a row list with waitForText or waitForRows. Only after that does it make
 * plain assertions that depend on that call having landed. Taps on titles, radio buttons and views
 * then check the reloaded or switched state. The zhangsan tests check the tabs' own figures, while
 * the admin test checks the market rankings each tab shows and the controls hidden with them.
 */
package com.zalvemex.datarepo.ui.market;

import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.Screens.waitFor;
import static com.zalvemex.datarepo.Screens.waitForToast;
import static com.zalvemex.datarepo.ui.market.MarketFlow.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.Screens;
import com.zalvemex.datarepo.ui.market.activity.ArrivalGoodsRankingActivity;
import com.zalvemex.datarepo.ui.market.activity.MerchantRankingActivity;
import com.zalvemex.datarepo.ui.market.fragment.LandUsageDialog;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gear, vehicle, meat and arrival goods tabs of the hub; market "1" ranks the markets on each. */
@RunWith(RobolectricTestRunner.class)
public class MarketTabsTest {

    /**
     * The expected order of the meat tab's first ranking; waitForRows compares the whole list, so
     * both the names and their order count.
     */
    private static final List<String> TOP_MERCHANTS = asList("顺发猪业", "鑫旺肉业", "隆盛禽业", "康源食品", "永和肉联");

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server; the
     * empty-data test edits that server's data before the hub opens.
     */
    @Rule
    public final Screens.Server server = new Screens.Server();

    /**
     * Runs pending fragment transactions first so that a dialog just shown or dismissed by a tap
     * is reflected. It returns null when no LandUsageDialog is attached, which both the close wait
     * and the empty-data test rely on.
     */
    private static Fragment landUsage(FragmentActivity hub) {
        hub.getSupportFragmentManager().executePendingTransactions();
        return hub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LandUsageDialog).findFirst().orElse(null);
    }

    /**
     * The content view of the last popup window Robolectric recorded for the application, or null
     * when none has been shown, so the empty-data test can assert that the rent tap opened
     * nothing.
     */
    private static View rentPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null ? null
                : shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Checks the ranking "more" link: the started intent must name the given screen, carry
     * market_id "2", and carry a ranking_date made of the two parts of before(1, 0) joined with no
     * separator.
     */
    private static void assertOpensRanking(Class<?> screen, View tab) {
        tap(tab, R.id.more_tv);
        Intent intent = nextStartedActivity();
        String[] month = before(1, 0);
        assertEquals(asList(screen.getName(), "2", month[0] + month[1]), asList(intent.getComponent().getClassName(),
                intent.getStringExtra("market_id"), intent.getStringExtra("ranking_date")));
    }

    @Test
    public void gearTabShowsRentsContractsAndLeasesWithItsDialogAndPopup() {
        FragmentActivity hub = hub("zhangsan", "zhangsan");
        View tab = tab(hub, 1);
        // The titles assertion after this runs without waiting, so it relies on this first load
        // having landed.
        waitForText(tab, R.id.charged_tv, "286.94");
        assertEquals(asList("坪效", "出租率", "租金均价"), titles(tab, R.id.trend_title_recycler));
        waitForText(tab, R.id.total_arrears_tv, "39.14"); // the contracts come with a second call
        assertEquals(asList("1,200", "39.14", "30", "10", "4"), asList(text(tab, R.id.gear_count_tv), text(tab, R.id.total_arrears_tv),
                text(tab, R.id.new_sign_contract_tv), text(tab, R.id.expiring_contract_tv), text(tab, R.id.expired_contract_tv)));
        assertEquals(asList("经营类型", "合同到期"), titles(tab, R.id.management_rate_recycler));
        assertEquals("蔬菜 9.85%", rows(tab, R.id.rate_recycler, R.id.desc_tv).get(0));
        // Selecting the second title reloads the rate list with the contract-expiry shares, so the
        // rows are awaited rather than read at once.
        clickRow(tab, R.id.management_rate_recycler, 1);
        waitForRows(tab, R.id.rate_recycler, R.id.desc_tv, asList("三个月内 18.46%", "半年内 32.34%", "一年内 24.78%", "一年以上 24.41%"));

        tap(tab, R.id.land_usage_tv);
        // The tap shows the dialog, and landUsage runs the pending transactions, so the dialog's
        // view can be read straight away.
        View land = landUsage(hub).getView();
        assertEquals(asList("82,000.00㎡", "0.68"), asList(text(land, R.id.construction_area_tv), text(land, R.id.land_plot_ratio_tv)));
        tap(land, R.id.confirm_btn);
        // Dismissal is not immediate, so the test waits until no LandUsageDialog remains before it
        // taps the next view.
        waitFor("the dialog to close", () -> landUsage(hub) == null);
        tap(tab, R.id.gear_percent_view);
        // The popup splits the gear count shown on the tab: 1,092 + 72 + 36 = 1,200.
        assertEquals(asList("1,092", "72", "36"), asList(text(rentPopup(), R.id.rented_tv),
                text(rentPopup(), R.id.not_rented_tv), text(rentPopup(), R.id.not_rentable_tv)));

        String[] earlier = before(2, 0);
        // Picking the month two back reloads the tab: the charged figure changes to that month's
        // value, and the same change also raises the 暂无数据 toast.
        pickMonth(hub, tab, earlier[0], earlier[1]);
        waitForText(tab, R.id.charged_tv, "291.03");
        waitForToast("暂无数据");
    }

    @Test
    public void vehicleTabShowsEntriesVehicleTypesAndThePeakMonitor() {
        View tab = tab(hub("zhangsan", "zhangsan"), 2);
        waitForText(tab, R.id.charged_tv, "21,778");
        assertEquals(asList("全部", "来货车", "采购车"), titles(tab, R.id.trend_title_recycler));
        // The vehicle-type shares load apart from the entry figure, so they are awaited on their
        // own.
        waitForRows(tab, R.id.analysis_rate_recycler, R.id.desc_tv, asList("小型车 24.09%", "中型车 26.77%", "大型车 19.79%", "超大型车 29.35%"));
        assertEquals(asList("全部", "来货车", "采购车"), titles(tab, R.id.monitor_title_recycler));
        waitForText(tab, R.id.vehicle_info_tv, "当前车辆 581 辆");
        assertEquals(asList("8:00-9:00", "+12.38%"), asList(text(tab, R.id.monitor_time_tv), text(tab, R.id.vehicle_percent_tv)));

        // The switch to the second monitor title is asserted without waiting, so its figures need
        // no new call.
        clickRow(tab, R.id.monitor_title_recycler, 1);
        assertEquals(asList("当前车辆 317 辆", "+23.35%"), asList(text(tab, R.id.vehicle_info_tv), text(tab, R.id.vehicle_percent_tv)));
        // The leave button hides the monitor titles and reloads the monitor, so the count is
        // awaited; its time slot changes as well.
        tab.findViewById(R.id.leave_rb).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.monitor_title_recycler).getVisibility());
        waitForText(tab, R.id.vehicle_info_tv, "当前车辆 499 辆");
        assertEquals("9:00-10:00", text(tab, R.id.monitor_time_tv));

        // The day button reloads the type shares with different figures.
        tab.findViewById(R.id.day_rb).performClick();
        waitForRows(tab, R.id.analysis_rate_recycler, R.id.desc_tv, asList("小型车 14.19%", "中型车 15.28%", "大型车 27.13%", "超大型车 43.40%"));
    }

    @Test
    public void meatTabShowsTradeTrendsAndTheMerchantTopFive() {
        View tab = tab(hub("zhangsan", "zhangsan"), 3);
        waitForText(tab, R.id.charged_tv, "2,555.69");
        assertEquals(asList("交易额", "交易量", "均价"), titles(tab, R.id.trend_title_recycler));
        assertEquals("商户排名", text(tab, R.id.market_ranking_tv));
        waitForRows(tab, R.id.ranking_recycler, R.id.name_tv, TOP_MERCHANTS);
        // The third title re-sorts the ranking, and the rows of this sort hide their share view.
        clickRow(tab, R.id.ranking_title_recycler, 2);
        waitForRows(tab, R.id.ranking_recycler, R.id.name_tv, asList("康源食品", "顺发猪业", "鑫旺肉业", "华丰牛羊", "福满冷链"));
        assertEquals("average prices have no share", View.GONE, ((RecyclerView) tab.findViewById(R.id.ranking_recycler))
                .getChildAt(0).findViewById(R.id.rate_tv).getVisibility());
        assertOpensRanking(MerchantRankingActivity.class, tab);
    }

    @Test
    public void arrivalTabShowsArrivalTrendsAndTheTopFive() {
        View tab = tab(hub("zhangsan", "zhangsan"), 4);
        waitForText(tab, R.id.charged_tv, "17,735.30");
        assertEquals(asList("全部", "蔬菜", "水果"), titles(tab, R.id.trend_title_recycler));
        assertEquals("到货排名", text(tab, R.id.market_ranking_tv));
        waitForRows(tab, R.id.ranking_recycler, R.id.name_tv, asList("西红柿", "橙子", "香蕉", "苹果", "梨"));
        // The category button groups the ranking by category, which leaves two rows.
        tab.findViewById(R.id.category_rb).performClick();
        waitForRows(tab, R.id.ranking_recycler, R.id.name_tv, asList("水果", "蔬菜"));
        assertOpensRanking(ArrivalGoodsRankingActivity.class, tab);
    }

    @Test
    public void marketOneRanksTheMarketsOnEveryTab() {
        // Logged in as admin, each tab's ranking lists markets instead of merchants or goods.
        FragmentActivity hub = hub("admin", "admin123");
        View settlement = tab(hub, 0);
        waitForRows(settlement, R.id.ranking_recycler, R.id.name_tv, asList("西区蔬菜市场", "南区水果市场", "北区肉类市场", "东区农贸市场"));
        clickRow(settlement, R.id.ranking_title_recycler, 1);
        waitForRows(settlement, R.id.ranking_recycler, R.id.name_tv, asList("北区肉类市场", "西区蔬菜市场", "南区水果市场", "东区农贸市场"));
        // The day button on the settlement tab reaches a period with nothing to list, so the
        // no-data layout is awaited.
        settlement.findViewById(R.id.day_rb).performClick();
        waitShown(settlement, R.id.no_data_layout);

        View gear = tab(hub, 1);
        // The gear ranking's rows carry the name in company_name_tv, unlike the other tabs'
        // name_tv.
        waitForRows(gear, R.id.ranking_recycler, R.id.company_name_tv, asList("北区肉类市场", "南区水果市场", "西区蔬菜市场", "东区农贸市场"));
        // The fourth title sets the header to 档位数 and hides the rate column.
        clickRow(gear, R.id.ranking_title_recycler, 3);
        assertEquals("档位数", text(gear, R.id.ranking_title_tv));
        assertEquals(View.GONE, gear.findViewById(R.id.ranking_rate_frame).getVisibility());

        View vehicle = tab(hub, 2);
        // The vehicle analysis and monitor section is hidden for this login, and this is checked
        // before any wait.
        assertEquals(View.GONE, vehicle.findViewById(R.id.vehicle_analysis_monitor_layout).getVisibility());
        clickRow(vehicle, R.id.ranking_title_recycler, 2);
        waitForRows(vehicle, R.id.ranking_recycler, R.id.name_tv, asList("西区蔬菜市场", "北区肉类市场", "东区农贸市场", "南区水果市场"));

        View meat = tab(hub, 3);
        assertEquals("市场排名", text(meat, R.id.market_ranking_tv));
        waitForRows(meat, R.id.ranking_recycler, R.id.name_tv, asList("东区农贸市场", "西区蔬菜市场", "北区肉类市场", "南区水果市场"));
        // The market ranking here has no "more" link, unlike the merchant ranking.
        assertEquals(View.GONE, meat.findViewById(R.id.more_tv).getVisibility());

        View arrival = tab(hub, 4);
        assertEquals("市场排名", text(arrival, R.id.market_ranking_tv));
        waitForRows(arrival, R.id.ranking_recycler, R.id.name_tv, asList("北区肉类市场", "南区水果市场", "西区蔬菜市场", "东区农贸市场"));
        // Both the "more" link and the arrival type buttons are hidden for the market ranking.
        assertEquals(asList(View.GONE, View.GONE), asList(arrival.findViewById(R.id.more_tv).getVisibility(),
                arrival.findViewById(R.id.arrival_type_rg).getVisibility()));
    }

    @Test
    public void withoutFiguresTheTabsShowTheirEmptyStatesAndTheGearTapsSayNoData() {
        // Removing the market entry before the hub opens leaves the tab with no figures from its
        // very first load.
        server.server.data().remove("market");
        FragmentActivity hub = hub("zhangsan", "zhangsan");
        View gear = page(hub, 1);
        waitForToast("暂无数据");
        // After the no-data toast, the tab offers a retry button.
        waitShown(gear, R.id.retry_btn);
        // With no figures, the land usage tap opens no dialog, and the gear tap opens no popup but
        // toasts 数据为空 instead.
        tap(gear, R.id.land_usage_tv);
        assertNull(landUsage(hub));
        tap(gear, R.id.gear_percent_view);
        assertNull(rentPopup());
        waitForToast("数据为空");
    }
}
