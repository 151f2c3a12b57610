package com.zalvemex.datarepo.ui.financial;

import static com.zalvemex.datarepo.Screens.launcherIntent;
import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.Screens.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Reaches Main's Financial page from the app's start and reads what its tabs show. */
final class FinancialPage {

    private FinancialPage() {
    }

    /** Logs in as admin, starts Main from the intent Login built and switches to the Financial page as the menu does. */
    static Activity open() {
        start(launcherIntent());
        Activity login = start(nextStartedActivity());
        ((EditText) login.findViewById(R.id.et_user_name)).setText("admin");
        ((EditText) login.findViewById(R.id.et_user_pwd)).setText("admin123");
        login.findViewById(R.id.bt_login).performClick();
        Activity main = start(nextStartedActivity());
        RecyclerView departments = main.findViewById(R.id.department_recycler);
        await("the departments", () -> departments.getAdapter().getItemCount() > 0);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        await("the group merge tab", () -> tab(main, 0) != null);
        return main;
    }

    /** Lets time pass on the main looper (timers, animations, frames) until the condition holds; fails after ten seconds. */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The view of tab 0-3 of the Financial page, or null before the page has loaded. */
    static View tab(Activity main, int index) {
        ViewPager pager = main.findViewById(R.id.financial_view_pager);
        FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) pager.getAdapter();
        Fragment fragment = adapter == null ? null : adapter.getItem(index);
        return fragment == null ? null : fragment.getView();
    }

    static RecyclerView monthStrip(Activity main) {
        return main.findViewById(R.id.month_selection_view).findViewById(R.id.recycler);
    }

    /** Taps the strip's month at the position (0 = January 2012). */
    static void pickMonth(Activity main, int position) {
        RecyclerView strip = monthStrip(main);
        strip.scrollToPosition(position);
        await("month " + position, () -> strip.findViewHolderForAdapterPosition(position) != null);
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void awaitText(View root, int id, String expected) {
        await(expected, () -> root.findViewById(id) != null && expected.equals(text(root, id)));
    }

    /** The texts of the views with the id inside the list's rows, in order. */
    static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    /** The list's row that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The first view under root showing the text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
