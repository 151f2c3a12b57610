/*
 * Tests of the two ranking screens reached from the hub's "more" link. rankingFrom opens the hub
 * as zhangsan, taps "more" on tab 3 or 4, and starts the activity that tap requested. sortTab
 * switches the pager to one sort and waits for its list to fill. scrollForMore scrolls to the end
 * to load the next page, then on to the 没有更多数据了 footer. Adapter counts run two above the row
 * count, and the last item is that footer.
 */
package com.zalvemex.datarepo.ui.market;

import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.Screens.start;
import static com.zalvemex.datarepo.Screens.waitFor;
import static com.zalvemex.datarepo.ui.market.MarketFlow.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.Screens;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merchant and arrival ranking screens, paged lists that load more on scroll. */
@RunWith(RobolectricTestRunner.class)
public class RankingScreensTest {

    @Rule
    public final Screens.Server server = new Screens.Server();

    /** Opens the ranking screen from the "more" of the hub's tab. */
    private static FragmentActivity rankingFrom(int tab) {
        // zhangsan's tabs rank merchants and goods and show the "more" link that leads to these
        // screens.
        FragmentActivity hub = hub("zhangsan", "zhangsan");
        View page = page(hub, tab);
        // The link is awaited before the tap, since the page fills in only after its load.
        waitShown(page, R.id.more_tv);
        tap(page, R.id.more_tv);
        return start(nextStartedActivity());
    }

    /** The list of the screen's sort tab, once it shows its first rows. */
    private static RecyclerView sortTab(FragmentActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recycler);
        // More than two items means rows have arrived beyond the two fixed items.
        waitFor("rows", () -> list.getAdapter().getItemCount() > 2);
        assertTrue("the rows stay on screen", list.isShown());
        return list;
    }

    private static String footer(RecyclerView list) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the footer must be on screen before this is read.
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return ((TextView) footer.itemView.findViewById(R.id.loadingTv)).getText().toString();
    }

    /** Scrolls to the end of the list and waits for the next page. */
    private static void scrollForMore(RecyclerView list, int rows) {
        // A scroll far past the end reaches the last item and asks for the next page; for the
        // first merchant page the count goes from 12 to 14 items.
        list.scrollBy(0, 100_000);
        waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows + 2);
        // The new rows push the footer off screen, so it is scrolled into view again before footer
        // reads it.
        list.scrollBy(0, 100_000);
        waitFor("the footer", () -> footer(list).equals("没有更多数据了"));
    }

    private static String title(FragmentActivity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void merchantRankingPagesEachSortOnScroll() {
        FragmentActivity screen = rankingFrom(3);
        RecyclerView amounts = sortTab(screen, 0);
        waitFor("the title", () -> title(screen).equals("商户排名"));
        assertEquals(asList("交易额", "交易量", "均价"), titles(screen.getWindow().getDecorView(), R.id.pager_title_view));
        // The first page holds 12 adapter items, which scrollForMore(amounts, 12) expects to
        // become 14.
        assertEquals(12, amounts.getAdapter().getItemCount());
        List<String> first = rows(amounts, R.id.recycler, R.id.name_tv);
        assertEquals(asList("顺发猪业", "鑫旺肉业", "隆盛禽业"), first.subList(0, 3));
        scrollForMore(amounts, 12);

        // The second sort has its own list in its own pager page, and it also starts at 12 items.
        RecyclerView weights = sortTab(screen, 1);
        assertEquals(asList("永和肉联", "隆盛禽业", "顺发猪业"), rows(weights, R.id.recycler, R.id.name_tv).subList(0, 3));
        assertEquals(12, weights.getAdapter().getItemCount());
    }

    @Test
    public void arrivalRankingPagesEachSortOnScroll() {
        FragmentActivity screen = rankingFrom(4);
        RecyclerView weights = sortTab(screen, 0);
        waitFor("the title", () -> title(screen).equals("到货排名"));
        assertEquals(asList("到货量", "车次"), titles(screen.getWindow().getDecorView(), R.id.pager_title_view));
        assertEquals(asList("西红柿", "橙子", "香蕉"), rows(weights, R.id.recycler, R.id.name_tv).subList(0, 3));
        scrollForMore(weights, 12);

        RecyclerView trips = sortTab(screen, 1);
        assertEquals(asList("香蕉", "梨", "橙子"), rows(trips, R.id.recycler, R.id.name_tv).subList(0, 3));
    }
}
