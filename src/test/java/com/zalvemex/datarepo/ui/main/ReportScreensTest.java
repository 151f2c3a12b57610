/*
 * Robolectric tests that open the DuPont analysis and the data table from a logged-in Main screen
 * and check their text, colours and states against the stub server's home records. Before each
 * test, homeRecords gives the tableRows and dupont records the month the app first asks for. A
 * test may then edit that same object, clearing dupont or replacing tableRows, to drive the empty,
 * no-data and error states. The texts helper collects a view tree's texts in depth-first order, so
 * a table's cells can be compared as one list. The table helper builds the DataTableActivity
 * intent from a PageTag and an optional labelid.
 */
package com.zalvemex.datarepo.ui.main;

import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.Screens.start;
import static com.zalvemex.datarepo.Screens.waitFor;
import static com.zalvemex.datarepo.Screens.waitForToast;
import static com.zalvemex.datarepo.ui.main.MainScreens.home;
import static com.zalvemex.datarepo.ui.main.MainScreens.pause;
import static com.zalvemex.datarepo.ui.main.MainScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.Screens;
import com.zalvemex.datarepo.ui.dupontanalysis.DuPontanAlysisActivity;
import com.zalvemex.datarepo.ui.table.DataTableActivity;
import com.zalvemex.datarepo.view.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The DuPont analysis and the data table, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    /**
     * Each test gets its own stub server, so edits to its data do not leak into other tests.
     */
    @Rule
    public final Screens.Server backend = new Screens.Server();
    /**
     * The live "home" object inside the server's data; the retry test depends on edits here
     * changing what the server answers next.
     */
    private JSONObject home;

    @Before
    public void readData() {
        home = MainScreens.homeRecords(backend.server);
    }

    /**
     * Resolves a colour resource to the int form that ColorDrawable.getColor and
     * getCurrentTextColor report, so the two can be compared directly.
     */
    private static int color(Activity screen, int res) {
        return ContextCompat.getColor(screen, res);
    }

    @Test
    public void duPontShowsEveryFigureByItsWarningLevelThenItsPicture() {
        MainActivity main = home();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Page 1 is set without animation; the wait covers the financial page's views not yet
        // being in the tree.
        waitFor("the group merge page", () -> main.findViewById(R.id.dupont_cl) != null);
        main.findViewById(R.id.dupont_cl).performClick();
        // start launches the intent the DuPont card click produced, so the screen gets the extras
        // the app itself set.
        DuPontanAlysisActivity screen = start(nextStartedActivity());
        waitFor("the figures", () -> text(screen, R.id.netSalesRate).length() > 0);

        assertEquals("集团本部 2012年1月 杜邦分析", text(screen, R.id.tv_title_content));
        assertEquals("3.35%", text(screen, R.id.netAssetsIncomeRate));
        // Warning levels are shown as colours: a block's background for the headline rate and the
        // text colour for the other figures, each expected to take a different colour.
        assertEquals(color(screen, R.color.colorF08300),
                ((ColorDrawable) screen.findViewById(R.id.ll_netAssetsIncomeRate).getBackground()).getColor());
        assertEquals("16.97%", text(screen, R.id.netSalesRate));
        assertEquals(color(screen, R.color.color82BB53), ((TextView) screen.findViewById(R.id.netSalesRate)).getCurrentTextColor());
        assertEquals(color(screen, R.color.colorFF5264), ((TextView) screen.findViewById(R.id.totalAssetTurnover)).getCurrentTextColor());
        assertEquals("1.74", text(screen, R.id.equityMultiplier));
        assertEquals("30,412.80", text(screen, R.id.cost_businessTotalIncome));
        assertEquals("218.00", text(screen, R.id.developmentFee));

        // the capture waits a second of the app's time, counted from when a worker thread schedules it
        ViewGroup picture = screen.findViewById(R.id.ll_du_pontan_alysis_photo);
        // Each poll advances the app's clock by 100 ms, because the capture is scheduled from
        // another thread a second later; the container's last child turning into a PhotoView marks
        // it done.
        waitFor("the picture", () -> {
            pause(100);
            return picture.getChildAt(picture.getChildCount() - 1) instanceof PhotoView;
        });
        // Once the picture is shown, the scrolling figure view is expected to be hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.hvscrollview).getVisibility());
        screen.findViewById(R.id.iv_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void duPontWithoutFiguresSaysSo() {
        // With no DuPont records for the month, the screen shows a no-data toast and stays open
        // instead of closing.
        home.getJSONArray("dupont").clear();
        Activity screen = start(new Intent(home(), DuPontanAlysisActivity.class));
        waitForToast("暂无数据");
        assertFalse(screen.isFinishing());
    }

    /**
     * Depth-first and pre-order: a view's own text comes before its children's, and children are
     * taken in index order; for a TextView the loop does not run, because it is not a ViewGroup.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(text(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** The data table as a data report (PageTag 1-5) or an analysis report link (0 and its label) opens it. */
    private static DataTableActivity table(Activity from, int pageTag, String labelId) {
        // PageTag 1 to 5 selects a data report directly; 0 needs a labelid, which is added only
        // when the caller passes one.
        Intent intent = new Intent(from, DataTableActivity.class).putExtra("PageTag", pageTag);
        return start(labelId == null ? intent : intent.putExtra("labelid", labelId));
    }

    @Test
    public void dataTableShowsTheReportWithItsFirstRowAndColumnLocked() {
        DataTableActivity screen = table(home(), 1, null);
        ViewGroup content = screen.findViewById(R.id.contentView);
        waitFor("the table", () -> content.getChildCount() > 0);
        assertEquals("经济指标表", text(screen, R.id.title_tv));

        // The table's child 0 is the header and child 1 is the RecyclerView of rows; in the
        // header, only the first cell stays fixed and the rest sit in a HorizontalScrollView.
        ViewGroup table = (ViewGroup) content.getChildAt(0);
        ViewGroup header = (ViewGroup) table.getChildAt(0);
        assertEquals("指标", text(header.getChildAt(0)));
        assertTrue(header.getChildAt(1) instanceof HorizontalScrollView);
        assertEquals(List.of("指标", "本月", "本年累计", "同比"), texts(header, new ArrayList<>()));
        RecyclerView rows = (RecyclerView) table.getChildAt(1);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Row 2's first cell is its label, then one cell per column, with "-" for columns that
        // have no value.
        assertEquals(List.of("交易量(吨)", "385,800", "-", "-"),
                texts(rows.findViewHolderForAdapterPosition(2).itemView, new ArrayList<>()));

        // Here the right menu icon acts as a close button and finishes the screen.
        screen.findViewById(R.id.right_menu_iv).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dataTableShowsItsEmptyAndErrorStatesAndRetries() {
        MainActivity main = home();
        // Label "profit" has no rows in the stub data, so the empty state shows while the title
        // still comes from the label.
        DataTableActivity empty = table(main, 0, "profit");
        waitFor("the empty state", () -> empty.findViewById(R.id.empty_title_tv).isShown());
        assertEquals("利润总额明细", text(empty, R.id.title_tv));

        // put returns the old value so it can be restored; a string in place of the rows array
        // makes the next table request fail and show the retry button.
        Object rows = home.put("tableRows", "out of order");
        DataTableActivity screen = table(main, 0, "income");
        View retry = screen.findViewById(R.id.retry_btn);
        waitFor("the error state", retry::isShown);
        home.put("tableRows", rows);
        // With the rows restored, retry must load the table into the same screen, and it must
        // become visible again.
        retry.performClick();
        ViewGroup content = screen.findViewById(R.id.contentView);
        waitFor("the table", () -> content.getChildCount() > 0 && content.isShown());
        assertTrue(texts(content, new ArrayList<>()).contains("交易服务费"));
    }
}
