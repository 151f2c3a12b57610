/*
 * Robolectric tests of the market hub, which each test reaches through MarketFlow.hub: login, then
 * Home's right menu. They check the hub's five tabs, switching markets, and the settlement tab's
 * trends, day and month modes and date picker. They also check the gear and parking charge screens
 * that the settlement tab's charged-item rows open. chargedRow produces those screens' intents by
 * logging in as the user of market "2" and clicking a row, so each charge test starts from an
 * intent the app itself built. Expected dates come from MarketFlow.before, relative to today, so
 * they follow the clock.
 */
package com.zalvemex.datarepo.ui.market;

import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.Screens.start;
import static com.zalvemex.datarepo.Screens.waitFor;
import static com.zalvemex.datarepo.Screens.waitForToast;
import static com.zalvemex.datarepo.ui.market.MarketFlow.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.Screens;
import com.zalvemex.datarepo.ui.home.dialog.MarketListDialog;
import com.zalvemex.datarepo.ui.market.activity.GearChargeActivity;
import com.zalvemex.datarepo.ui.market.activity.ParkingChargeActivity;
import com.zalvemex.datarepo.view.pie.AnimatedPieView;
import com.zalvemex.datarepo.view.wheel.DatePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The market hub, its settlement tab and the charge screens the tab's rows open. */
@RunWith(RobolectricTestRunner.class)
public class MarketHubTest {

    /**
     * Each test gets its own stub server.
     */
    @Rule
    public final Screens.Server server = new Screens.Server();

    /** The intent the settlement tab's charged item row builds, for the user of market "2". */
    private static Intent chargedRow(int row) {
        // A password equal to the user name makes Main open another screen first; hub clears that
        // before tapping the right menu.
        View tab = tab(hub("zhangsan", "zhangsan"), 0);
        // clickRow clicks a laid-out child by position, so the wait for all four charged rows
        // makes sure the wanted row exists.
        waitFor("the charged items", () -> rows(tab, R.id.charged_recycler, R.id.charged_title_tv).size() == 4);
        clickRow(tab, R.id.charged_recycler, row);
        return nextStartedActivity();
    }

    @Test
    public void hubShowsFiveTabsAndReloadsThemForTheMarketPicked() {
        FragmentActivity hub = hub("admin", "admin123");
        View screen = hub.getWindow().getDecorView();
        assertEquals("中心批发市场", text(screen, R.id.market_tv));
        assertEquals(asList("结算", "档位", "车辆", "肉类", "到货"), titles(screen, R.id.pager_title_view));
        View settlement = tab(hub, 0);
        // Loading each tab first means both pages are already showing data before the market
        // switch, so the reload can be seen on both.
        View gear = tab(hub, 1);
        assertEquals(View.VISIBLE, gear.findViewById(R.id.gear_ranking_layout).getVisibility());
        assertFalse("the hub stays open once a tab has loaded", hub.isFinishing());

        tap(screen, R.id.market_ll);
        // A one-slot array lets the lambda hand back the dialog's view it found while polling.
        View[] list = new View[1];
        waitFor("the market list", () -> hub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MarketListDialog).anyMatch(f -> (list[0] = f.getView()) != null
                        && rows(list[0], R.id.recycler, R.id.market_title).size() == 2));
        assertEquals(asList("中心批发市场", "东区农贸市场"), rows(list[0], R.id.recycler, R.id.market_title));
        clickRow(list[0], R.id.recycler, 1);
        // The market name changes at once; the pages reload, the gear tab shows that market's
        // figure and settlement hides its market ranking.
        assertEquals("东区农贸市场", text(screen, R.id.market_tv));
        waitForText(gear, R.id.new_sign_contract_tv, "30");
        assertEquals(View.GONE, settlement.findViewById(R.id.market_ranking_layout).getVisibility());

        tap(screen, R.id.back_iv);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void settlementShowsTrendsAndChargedItemsAndOpensTheChargeScreens() {
        FragmentActivity hub = hub("zhangsan", "zhangsan");
        View tab = tab(hub, 0);
        // Last month: on 15 March, before(1, 0) gives the year, "02" and "15", and the date shows
        // as that year followed by month 02.
        String[] month = before(1, 0);
        assertEquals(month[0] + "年" + month[1] + "月", text(tab, R.id.date_tv));
        waitForText(tab, R.id.charged_tv, "237.70");
        assertEquals(asList("全部(万元)", "环比 1.26%", "同比 0.75%"), asList(text(tab, R.id.charged_title_tv),
                text(tab, R.id.ring_rate_tv), text(tab, R.id.compare_rate_tv)));
        assertEquals(asList("全部", "档位费", "停车费", "进门费", "电子结算"), titles(tab, R.id.trend_title_recycler));
        assertEquals(asList("档位费", "停车费", "进门费", "电子结算"), rows(tab, R.id.charged_recycler, R.id.charged_title_tv));
        // Tapping trend title 1 switches the headline from the overall total to that item's
        // figure.
        clickRow(tab, R.id.trend_title_recycler, 1);
        waitForText(tab, R.id.charged_tv, "125.19");

        clickRow(tab, R.id.charged_recycler, 0);
        Intent gear = nextStartedActivity();
        assertEquals(GearChargeActivity.class.getName(), gear.getComponent().getClassName());
        // The extras carry market id "2", the date as yyyyMM and the display date, all taken from
        // the tab's current month.
        assertEquals(asList("2", month[0] + month[1], month[0] + "年" + month[1] + "月"), asList(gear.getStringExtra("market_id"),
                gear.getStringExtra("market_date"), gear.getStringExtra("market_show_date")));
        clickRow(tab, R.id.charged_recycler, 1);
        assertEquals(ParkingChargeActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        clickRow(tab, R.id.charged_recycler, 2);
        // The third row starts no screen; this is read from the hub's shadow, so nothing started
        // earlier is counted.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void dayModeAndPickedDatesReloadTheSettlement() {
        FragmentActivity hub = hub("zhangsan", "zhangsan");
        View tab = tab(hub, 0);
        tab.findViewById(R.id.day_rb).performClick();
        String[] yesterday = before(0, 1);
        // Day mode starts on yesterday, before(0, 1), shown as year, month and day.
        assertEquals(yesterday[0] + "年" + yesterday[1] + "月" + yesterday[2] + "日", text(tab, R.id.date_tv));
        waitForText(tab, R.id.charged_tv, "7.13");

        tab.findViewById(R.id.month_rb).performClick();
        waitForText(tab, R.id.charged_tv, "237.70");
        String[] month = before(2, 0);
        pickMonth(hub, tab, month[0], month[1]);
        // Two months back loads other shares; the list is polled until all four percentages match.
        waitForRows(tab, R.id.charged_recycler, R.id.charged_percent_tv, asList("53.33%", "15.87%", "9.35%", "21.45%"));

        // Thirty months back has no data: a toast appears, the retry button shows, and the date
        // row stays visible so a working month can be picked again.
        String[] longAgo = before(30, 0);
        pickMonth(hub, tab, longAgo[0], longAgo[1]);
        waitForToast("暂无数据");
        waitShown(tab, R.id.retry_btn);
        assertTrue("the date row stays", tab.findViewById(R.id.time_select_ll).isShown());
        pickMonth(hub, tab, month[0], month[1]);
        waitForRows(tab, R.id.charged_recycler, R.id.charged_percent_tv, asList("53.33%", "15.87%", "9.35%", "21.45%"));
    }

    @Test
    public void dayPickerStaysInFebruaryWhenTheYearLeavesALeapDay() {
        FragmentActivity hub = hub("zhangsan", "zhangsan");
        View tab = tab(hub, 0);
        tab.findViewById(R.id.day_rb).performClick();
        DatePickerDialog picker = openPicker(hub, tab);
        // Picking 29 February 2024 and then turning the year to 2023 must clamp the day to 28
        // rather than keep a date that does not exist.
        turn(picker, R.id.year_wheel, "2024");
        turn(picker, R.id.month_wheel, "02");
        turn(picker, R.id.day_wheel, "29");
        turn(picker, R.id.year_wheel, "2023");
        tap(picker.getDialog().getWindow().getDecorView(), R.id.confirm_tv);
        assertEquals("2023年02月28日", text(tab, R.id.date_tv));
    }

    @Test
    public void gearChargeShowsTheTrendsAndTheRanking() {
        FragmentActivity screen = start(chargedRow(0));
        View content = screen.getWindow().getDecorView();
        waitForText(content, R.id.charged_tv, "117.31");
        assertEquals(asList("全部", "租金", "电费", "管理费"), titles(content, R.id.trend_title_recycler));
        // Ranking rows are expected in this order rather than by stall number.
        waitForRows(content, R.id.charge_recycler, R.id.name_tv,
                asList("A区04号档", "A区05号档", "A区01号档", "A区03号档", "A区02号档", "A区07号档", "A区06号档"));

        content.findViewById(R.id.day_rb).performClick();
        // Day mode has no data in the stub, so the no-data layout shows; month mode then reloads
        // the month's figure.
        waitShown(content, R.id.no_data_layout);
        content.findViewById(R.id.month_rb).performClick();
        waitForText(content, R.id.charged_tv, "117.31");
        String[] earlier = before(2, 0);
        pickMonth(screen, content, earlier[0], earlier[1]);
        waitForText(content, R.id.charged_tv, "114.23");
    }

    @Test
    public void gearChargeWithoutAMarketIsReportedAndCloses() {
        Intent intent = chargedRow(0);
        // Without market_id, the gear screen reports the missing market and finishes.
        intent.removeExtra("market_id");
        FragmentActivity screen = start(intent);
        waitForToast("市场编号不能为空");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void parkingChargeShowsTheTrendsAndThePaymentShares() {
        FragmentActivity screen = start(chargedRow(1));
        View content = screen.getWindow().getDecorView();
        waitForText(content, R.id.charged_tv, "248,069.00");
        assertEquals(asList("全部", "小型车", "中型车", "大型车"), titles(content, R.id.trend_title_recycler));
        // Each payment row shows its name and share; the pie's fourth slice must carry the same
        // name as the fourth row.
        waitForRows(content, R.id.pay_recycler, R.id.desc_tv, asList("微信 21.67%", "支付宝 35.08%", "现金 24.10%", "银联 19.15%"));
        assertEquals("银联", ((AnimatedPieView) content.findViewById(R.id.pie_view)).getConfig().getDataList().get(3).getDesc());
        // Tapping trend title 2 relabels the headline with that vehicle size and its unit.
        clickRow(content, R.id.trend_title_recycler, 2);
        assertEquals("中型车(元)", text(content, R.id.charged_title_tv));

        content.findViewById(R.id.day_rb).performClick();
        // Day mode reloads the parking total for yesterday.
        waitForText(content, R.id.charged_tv, "9,740.00");
    }
}
