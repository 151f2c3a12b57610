/*
 * Tests Main's Financial page from the app's start under Robolectric: each test opens it through
 * FinancialPage.open, then drives the month strip, year dialog, department drawer and tab buttons,
 * and asserts the texts, colours, dialogs, popups and intents the four tabs produce. The backend
 * rule gives each test a stub server with its default data set. That data has figures for January
 * and February 2012 (strip positions 0 and 1) but none for the default month. defaultMonth and
 * highlighted work out the strip's expected length and selection from today's date, so those
 * assertions hold on any run day.
 */
package com.zalvemex.datarepo.ui.financial;

import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.ui.financial.FinancialPage.await;
import static com.zalvemex.datarepo.ui.financial.FinancialPage.awaitText;
import static com.zalvemex.datarepo.ui.financial.FinancialPage.monthStrip;
import static com.zalvemex.datarepo.ui.financial.FinancialPage.open;
import static com.zalvemex.datarepo.ui.financial.FinancialPage.pickMonth;
import static com.zalvemex.datarepo.ui.financial.FinancialPage.row;
import static com.zalvemex.datarepo.ui.financial.FinancialPage.rows;
import static com.zalvemex.datarepo.ui.financial.FinancialPage.tab;
import static com.zalvemex.datarepo.ui.financial.FinancialPage.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.Screens;
import com.zalvemex.datarepo.ui.dupontanalysis.DuPontanAlysisActivity;
import com.zalvemex.datarepo.ui.table.DataTableActivity;
import com.zalvemex.datarepo.view.pie.AnimatedPieView;
import com.zalvemex.datarepo.view.pie.data.PieSlice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Financial page of Main and its four tabs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FinancialTest {

    /**
     * Starts the stub server before each test and points the app's API URL setting at it, then
     * stops it afterwards; the network error test stops it early through backend.server.
     */
    @Rule
    public final Screens.Server backend = new Screens.Server();

    /** The month the strip ends on: last month after the 10th, else the month before. */
    private static Calendar defaultMonth() {
        // The day becomes 1 after the 10th; otherwise day 0 makes the lenient Calendar roll back
        // to the last day of the previous month, and the add then moves one more month back.
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, month.get(Calendar.DAY_OF_MONTH) > 10 ? 1 : 0);
        // Example: on 15 March the day becomes 1 March and the add gives February; on 5 March day
        // 0 becomes the end of February and the add gives January. Only year and month are read
        // afterwards.
        month.add(Calendar.MONTH, -1);
        return month;
    }

    /** The strip position that shows its month highlighted. */
    private static int highlighted(Activity main) {
        // Only rows currently attached to the strip are scanned, so -1 comes back when the
        // highlighted month is out of view; each row's tag is cast to int, so it must hold its
        // position as an Integer.
        RecyclerView strip = monthStrip(main);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildAt(i).findViewById(R.id.bottom_line).getVisibility() == View.VISIBLE) {
                return (int) strip.getChildAt(i).getTag();
            }
        }
        return -1;
    }

    private static void showTab(Activity main, int id) {
        main.findViewById(id).performClick();
        // Even with an always-true condition, await idles the main looper for 50 ms before
        // checking, which lets the tab switch run.
        await("the tab", () -> true);
    }

    @Test
    public void monthStripRunsFromJanuary2012AndAPickedMonthReloadsTheTabs() {
        Activity main = open();
        Calendar last = defaultMonth();
        // Months from January 2012 through the default month, inclusive; Calendar.MONTH counts
        // from 0, hence the + 1. Example: March 2025 gives 13 * 12 + 2 + 1 = 159.
        int months = (last.get(Calendar.YEAR) - 2012) * 12 + last.get(Calendar.MONTH) + 1;
        // The strip is expected to hold two more items than months. The default month sits at
        // position months - 1, its offset from January 2012; in the example that is 158.
        assertEquals(months + 2, monthStrip(main).getAdapter().getItemCount());
        assertEquals(months - 1, highlighted(main));
        assertEquals(String.valueOf(last.get(Calendar.YEAR)), text(main.getWindow().getDecorView(), R.id.year_cb));
        // The default month has no data in the stub set, so the total stays empty until a month
        // with figures is picked.
        assertEquals("no figures for the default month", "", text(tab(main, 0), R.id.total_amount_tv));

        // Position 0 is January 2012, which has figures; picking it also moves the year label to
        // 2012.
        pickMonth(main, 0);
        awaitText(tab(main, 0), R.id.total_amount_tv, "1,286,450.80");
        assertEquals("2012", text(main.getWindow().getDecorView(), R.id.year_cb));
        showTab(main, R.id.financial_analysis_tv);
        awaitText(tab(main, 1), R.id.revenue_value_tv, "128,645.08");

        // February 2012 reloads both tabs: the visible Analysis tab and the Group Merge tab each
        // switch to that month's figures.
        pickMonth(main, 1);
        awaitText(tab(main, 1), R.id.revenue_value_tv, "130,211.86");
        awaitText(tab(main, 0), R.id.total_amount_tv, "1,302,118.60");
    }

    @Test
    public void yearDialogMovesTheStripToTheChosenYear() {
        Activity main = open();
        // Picking January first fixes the month the strip has to keep when the year changes.
        pickMonth(main, 0);
        main.findViewById(R.id.year_frame).performClick();
        // The dialog may only exist once the click has been handled on the looper, so each pass
        // checks the latest dialog for the wheel.
        await("the year dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(R.id.wheel_view);

        // newest year first: a tap two rows below the middle scrolls the wheel two years back
        float y = wheel.getHeight() * 0.9f;
        // Both events share one down time. The up follows 10 ms later at the same point, so the
        // wheel sees a tap rather than a drag.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, y, 0));
        // Twenty passes, each with 50 ms of looper time and a draw of the wheel's parent into this
        // off-screen bitmap, give the wheel's scroll about a second of frames before confirm reads
        // the year.
        Canvas frame = new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            await("a frame", () -> true);
            ((View) wheel.getParent()).draw(frame);
        }
        dialog.findViewById(R.id.confirm_tv).performClick();

        // Two rows below the middle of a newest-first wheel is two years before the default
        // month's year.
        int year = defaultMonth().get(Calendar.YEAR) - 2;
        assertFalse(dialog.isShowing());
        assertEquals(String.valueOf(year), text(main.getWindow().getDecorView(), R.id.year_cb));
        // the strip keeps the picked month (January) and scrolls to it in that year
        await("January " + year, () -> highlighted(main) == (year - 2012) * 12);
    }

    @Test
    public void departmentChipShowsTheDrawersDepartmentAndPagesReloadForIt() {
        Activity main = open();
        pickMonth(main, 0);
        showTab(main, R.id.financial_analysis_tv);
        // On the Analysis tab the department chip is shown and starts at the drawer's default
        // department.
        assertEquals(View.VISIBLE, main.findViewById(R.id.market_chip).getVisibility());
        assertEquals("集团本部", text(main.getWindow().getDecorView(), R.id.market_chip));
        awaitText(tab(main, 1), R.id.revenue_value_tv, "128,645.08");

        // The filter button opens the drawer. Tapping the group row lists its departments, so the
        // wait checks that more than three rows are attached before tapping the 全部 row.
        main.findViewById(R.id.filter_tv).performClick();
        RecyclerView departments = main.findViewById(R.id.department_recycler);
        row(departments, "市场公司").performClick();
        await("the group's departments", () -> departments.getChildCount() > 3);
        row(departments, "全部").performClick();

        // The chip follows the drawer's choice, and the Analysis tab reloads its budget for that
        // department.
        awaitText(main.getWindow().getDecorView(), R.id.market_chip, "市场公司");
        awaitText(tab(main, 1), R.id.budget_value_tv, "19,700.00");
        // its report tab has no rows: the no-data view shows instead
        RecyclerView tabs = tab(main, 1).findViewById(R.id.analysis_recycler);
        await("its tabs", () -> rows(tabs, R.id.title_tv).equals(Arrays.asList("预算完成", "明细报表")));
        row(tabs, "明细报表").performClick();
        FrameLayout content = tab(main, 1).findViewById(R.id.analysis_frame);
        // With no report rows the frame holds neither the report entry nor a list; this is how the
        // no-data view is told apart.
        await("the no-data view", () -> content.findViewById(R.id.report_ll) == null
                && content.findViewById(R.id.recycler) == null);
        showTab(main, R.id.financial_warning_tv);
        // The Warning tab also reloads for the chosen department and shows its own ratio.
        await("the department's ratio", () -> FinancialPage.withText(tab(main, 2), "55.60%") != null);
    }

    @Test
    public void groupMergeShowsTotalsAndProfitsARowOpensItsPopupAndDuPontOpens() {
        Activity main = open();
        pickMonth(main, 0);
        View page = tab(main, 0);
        awaitText(page, R.id.total_amount_tv, "1,286,450.80");
        assertEquals("11.83%", text(page, R.id.total_rate_cb));
        // Two asset blocks, each giving current value, beginning value and rate, in that order.
        assertEquals(Arrays.asList("604,150.40", "510,170.30", "18.42%", "682,300.40", "640,150.20", "6.58%"),
                Arrays.asList(text(page, R.id.assets_value_tv1), text(page, R.id.begin_value_tv1), text(page, R.id.assets_rate_cb1),
                        text(page, R.id.assets_value_tv2), text(page, R.id.begin_value_tv2), text(page, R.id.assets_rate_cb2)));
        RecyclerView profits = page.findViewById(R.id.assets_recycler);
        assertEquals(Arrays.asList("营业收入", "利润总额"), rows(profits, R.id.assets_name_tv));
        assertEquals(Arrays.asList("8.94%", "8.5%"), rows(profits, R.id.assets_percent_tv));
        assertEquals(Arrays.asList("28,605.00", "6,123.00"), rows(profits, R.id.assets_total_tv));
        // The + and - signs are part of the shown rate text.
        assertEquals(Arrays.asList("+8.31%", "-5.51%"), rows(profits, R.id.assets_rate_cb));

        // The list must be on screen before a row click opens its popup.
        assertTrue(profits.isShown());
        profits.getChildAt(0).performClick();
        // The newest popup recorded by the application's shadow belongs to row 0: its comparison,
        // 8.31%, is the row's +8.31% without the sign.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("320,000.00", "26,410.00", "8.31%"), Arrays.asList(text(popup, R.id.expected_value_tv),
                text(popup, R.id.last_year_value_tv), text(popup, R.id.compare_tv)));

        page.findViewById(R.id.dupont_cl).performClick();
        // Only the intent is checked; nextStartedActivity takes it from the shadow's queue without
        // starting the DuPont screen.
        assertEquals(DuPontanAlysisActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void analysisShowsSummaryPagesTabContentsAndOpensTheReportTable() {
        Activity main = open();
        pickMonth(main, 0);
        showTab(main, R.id.financial_analysis_tv);
        View page = tab(main, 1);
        ViewPager summaries = page.findViewById(R.id.revenue_view_pager);
        // Both summary pages have to be attached before their children are read.
        await("two summary pages", () -> summaries.getChildCount() == 2);
        assertEquals(Arrays.asList("资产总额(万元)", "128,645.08", "11.83%"), Arrays.asList(text(summaries.getChildAt(0), R.id.revenue_tv),
                text(summaries.getChildAt(0), R.id.revenue_value_tv), text(summaries.getChildAt(0), R.id.rate_value_cb)));
        assertEquals(Arrays.asList("营业收入(万元)", "全年预算", "32,000.00"), Arrays.asList(text(summaries.getChildAt(1), R.id.revenue_tv),
                text(summaries.getChildAt(1), R.id.budget_tv), text(summaries.getChildAt(1), R.id.budget_value_tv)));

        RecyclerView tabs = page.findViewById(R.id.analysis_recycler);
        FrameLayout content = page.findViewById(R.id.analysis_frame);
        // The first tab's content is ready once a company name view appears in the frame.
        await("the compare tab", () -> content.findViewById(R.id.company_name_tv) != null);
        assertEquals(Arrays.asList("同比分析", "资产构成"), rows(tabs, R.id.title_tv));
        assertEquals(Arrays.asList("中心批发市场", "东区农贸市场", "物业公司"), rows(content.findViewById(R.id.recycler), R.id.company_name_tv));

        row(tabs, "资产构成").performClick();
        await("the rate tab", () -> content.findViewById(R.id.pie_view) != null);
        List<String> slices = new ArrayList<>();
        for (PieSlice slice : ((AnimatedPieView) content.findViewById(R.id.pie_view)).getConfig().getDataList()) {
            slices.add(slice.getDesc());
        }
        assertEquals(Arrays.asList("中心批发市场", "东区农贸市场", "物业公司"), slices);
        // One share per pie slice, in the same order; they add up to 53.49 + 13.54 + 32.97 =
        // 100.00.
        await("the shares", () -> rows(content.findViewById(R.id.recycler), R.id.assets_total_tv)
                .equals(Arrays.asList("53.49%", "13.54%", "32.97%")));

        // Summary page 1 brings its own tab list, so the wait checks for the three income tabs.
        summaries.setCurrentItem(1);
        await("the income tabs", () -> rows(tabs, R.id.title_tv).equals(Arrays.asList("预算完成", "环比分析", "明细报表")));
        await("the budget tab", () -> content.findViewById(R.id.assets_percent_tv) != null);
        assertEquals(Arrays.asList("8.34%", "8.39%", "9.87%"), rows(content.findViewById(R.id.recycler), R.id.assets_percent_tv));
        // the tab picked on page 0 is not on page 1: the selection moved to its first tab, so the second one opens
        row(tabs, "环比分析").performClick();
        await("the ring-compare tab", () -> rows(content.findViewById(R.id.recycler), R.id.company_name_tv)
                .equals(Arrays.asList("中心批发市场", "东区农贸市场")));
        row(tabs, "明细报表").performClick();
        await("the report tab", () -> content.findViewById(R.id.report_tv) != null);
        assertEquals("营业收入明细表", text(content, R.id.report_tv));
        content.findViewById(R.id.report_ll).performClick();
        Intent table = nextStartedActivity();
        assertEquals(DataTableActivity.class.getName(), table.getComponent().getClassName());
        // PageTag 0 with labelid income names the revenue detail table; the data-report tab uses
        // PageTag 1 to 5 instead.
        assertEquals(0, table.getIntExtra("PageTag", -1));
        assertEquals("income", table.getStringExtra("labelid"));
        // Starting the table leaves Main open, with the summary pager still shown.
        assertFalse("Main stays open", main.isFinishing());
        assertTrue(summaries.isShown());
    }

    @Test
    public void warningColoursRatiosOpensTheirDialogAndTagsChooseTheTableRows() {
        Activity main = open();
        pickMonth(main, 0);
        showTab(main, R.id.financial_warning_tv);
        View page = tab(main, 2);
        RecyclerView ratios = page.findViewById(R.id.data_recycler);
        await("the ratios", () -> ratios.getChildCount() == 4);
        String[] titles = {"资产负债率", "速动比率", "流动比率", "应收账款周转率"};
        String[] values = {"46.96%", "0.82", "0.91", "7.30次"};
        // The expected colour resource for each row is resolved with ContextCompat and compared
        // with the rate's current text colour; the title is the assertion message, so a failing
        // row is named.
        int[] levels = {R.color.color333333, R.color.colorF08300, R.color.colorFF5264, R.color.color333333};
        for (int i = 0; i < 4; i++) {
            TextView rate = row(ratios, titles[i]).findViewById(R.id.rate_tv);
            assertEquals(values[i], rate.getText().toString());
            assertEquals(titles[i], ContextCompat.getColor(main, levels[i]), rate.getCurrentTextColor());
        }

        // Tapping a ratio's content opens a dialog with its formula and three threshold bands; OK
        // closes it.
        row(ratios, "速动比率").findViewById(R.id.layout_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View d = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("速动比率", "速动比率=速动资产/流动负债", "小于0.5", "0.5至1", "大于1"),
                Arrays.asList(text(d, R.id.tv_title), text(d, R.id.tv_content),
                        text(d, R.id.tv_danger), text(d, R.id.tv_warning),
                        text(d, R.id.tv_normal)));
        dialog.findViewById(R.id.bt_ok).performClick();
        assertFalse(dialog.isShowing());

        View table = page.findViewById(R.id.warning_frame);
        RecyclerView tables = page.findViewById(R.id.warning_title_recycler);
        await("the first table", () -> rows(table.findViewById(R.id.recycler), R.id.company_tv).size() == 3);
        assertEquals(Arrays.asList("偿债能力", "运营效率"), rows(tables, R.id.title_tv));
        assertEquals("资产负债率", text(table, R.id.solvency_text));
        assertEquals(Arrays.asList("52.10%", "66.40%", "74.90%"), rows(table.findViewById(R.id.recycler), R.id.current_percent_tv));

        // The drop-down opens a popup whose layout_content holds one tag per ratio of the group,
        // here two.
        table.findViewById(R.id.drop_down_iv).performClick();
        ViewGroup tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_content);
        assertEquals(2, tags.getChildCount());
        tags.getChildAt(1).performClick();
        // The label switches as soon as the tag is clicked, while the rows reload asynchronously,
        // hence the wait.
        assertEquals("速动比率", text(table, R.id.solvency_text));
        await("the tag's rows", () -> rows(table.findViewById(R.id.recycler), R.id.company_tv)
                .equals(Arrays.asList("中心批发市场", "物业公司")));

        row(tables, "运营效率").performClick();
        // Choosing the second group switches the table to that group's first ratio.
        assertEquals("应收账款周转率", text(table, R.id.solvency_text));
        await("the second table", () -> rows(table.findViewById(R.id.recycler), R.id.current_percent_tv)
                .equals(Arrays.asList("8.20%", "4.80%")));
        assertTrue(ratios.isShown());
    }

    @Test
    public void unreachableServerShowsTheNetworkErrorOnEachTab() {
        Activity main = open();
        pickMonth(main, 0);
        awaitText(tab(main, 0), R.id.total_amount_tv, "1,286,450.80");
        // The server stops only after January has loaded, so only later fetches fail.
        backend.server.stop();

        // February still has to be fetched, so every tab hits the stopped server.
        pickMonth(main, 1);
        String error = main.getString(R.string.text_network_error);
        // Button order matches tab index: 0, 1 and 2 are Group Merge, Analysis and Warning. The
        // data report tab (3) is not checked.
        int[] tabs = {R.id.group_merger_tv, R.id.financial_analysis_tv, R.id.financial_warning_tv};
        for (int i = 0; i < tabs.length; i++) {
            showTab(main, tabs[i]);
            View page = tab(main, i);
            // The error text has to be visible on screen, not merely present in the view tree.
            await("the network error", () -> FinancialPage.withText(page, error) != null
                    && FinancialPage.withText(page, error).isShown());
        }
    }

    @Test
    public void dataReportsOpenTheirTables() {
        Activity main = open();
        // No month is picked, so the report list does not depend on month data.
        showTab(main, R.id.data_report_tv);
        RecyclerView reports = tab(main, 3).findViewById(R.id.recycler);
        await("the reports", () -> reports.getChildCount() == 5);
        assertEquals(Arrays.asList("经济指标完成表", "财务指标表", "资产负债表", "利润表", "现金流量表"), rows(reports, R.id.report_title_tv));
        // Each click starts a table with PageTag i + 1, so 1 to 5. nextStartedActivity removes
        // each intent from the queue, so the next pass reads the new one.
        for (int i = 0; i < 5; i++) {
            reports.getChildAt(i).performClick();
            Intent table = nextStartedActivity();
            assertEquals(DataTableActivity.class.getName(), table.getComponent().getClassName());
            assertEquals(i + 1, table.getIntExtra("PageTag", -1));
        }
    }
}
