package com.zalvemex.datarepo.ui.market;

import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.Screens.start;
import static com.zalvemex.datarepo.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.Screens;
import com.zalvemex.datarepo.view.wheel.DatePickerDialog;
import com.zalvemex.datarepo.view.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** The market screens as a person reaches them: log in, Home's right menu, a tab, a row. */
final class MarketFlow {

    private MarketFlow() {
    }

    /** Logs in, waits for Home to show the user's market, taps Home's right menu and opens the hub. */
    static FragmentActivity hub(String user, String password) {
        Activity main = start(Screens.logIn(user, password));
        TextView market = main.findViewById(R.id.market_tv);
        waitFor("Home's market", () -> market.getText().length() > 0);
        // what Main opened by itself (Change Password, for a password equal to the user name)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.right_menu_ll).performClick();
        return start(nextStartedActivity());
    }

    /** Shows the hub's tab and returns its page. */
    static View page(FragmentActivity hub, int index) {
        ViewPager pager = hub.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Shows the hub's tab and returns its page once its first trend has loaded. */
    static View tab(FragmentActivity hub, int index) {
        View page = page(hub, index);
        waitFor("the tab's trend", () -> text(page, R.id.charged_tv).length() > 0);
        return page;
    }

    static void waitForText(View screen, int id, String text) {
        waitFor(text, () -> text(screen, id).equals(text));
    }

    static void waitShown(View screen, int id) {
        waitFor("shown", () -> screen.findViewById(id) != null && screen.findViewById(id).isShown());
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the view with the id in each row of the list (rows without it are left out). */
    static List<String> rows(View screen, int listId, int id) {
        RecyclerView list = screen.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView && list.getChildAt(i).getVisibility() == View.VISIBLE) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The texts under the view with the id (a strip of titles), in order. */
    static List<String> titles(View screen, int id) {
        return texts(screen.findViewById(id), new ArrayList<>());
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** Taps the view; time passes after it, as it does between a person's taps. */
    static void tap(View screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickRow(View screen, int listId, int position) {
        ((RecyclerView) screen.findViewById(listId)).getChildAt(position).performClick();
    }

    /** Waits for the list to show the rows (e.g. a reload for another market or date). */
    static void waitForRows(View screen, int listId, int id, List<String> rows) {
        waitFor("rows " + rows, () -> rows.equals(rows(screen, listId, id)));
    }

    /** Taps the date on the screen, turns the picker's wheels to the month and confirms. */
    static void pickMonth(FragmentActivity activity, View screen, String year, String month) {
        DatePickerDialog picker = openPicker(activity, screen);
        turn(picker, R.id.year_wheel, year);
        turn(picker, R.id.month_wheel, month);
        tap(picker.getDialog().getWindow().getDecorView(), R.id.confirm_tv);
    }

    /** Taps the date on the screen and returns the picker it opens. */
    static DatePickerDialog openPicker(FragmentActivity activity, View screen) {
        tap(screen, R.id.time_select_ll);
        return (DatePickerDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DatePickerDialog).findFirst().get();
    }

    /** {yyyy, MM, dd} of the day the given number of months and days before today. */
    static String[] before(int months, int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, -months);
        date.add(Calendar.DAY_OF_MONTH, -days);
        return new String[]{String.valueOf(date.get(Calendar.YEAR)), String.format("%02d", date.get(Calendar.MONTH) + 1),
                String.format("%02d", date.get(Calendar.DAY_OF_MONTH))};
    }

    /** Turns the picker's wheel to the item, as a person's swipe does. */
    static void turn(DatePickerDialog picker, int wheelId, String item) {
        WheelPicker wheel = picker.getDialog().findViewById(wheelId);
        int position = wheel.getData().indexOf(item);
        wheel.setSelectedItemPosition(position);
        picker.onItemSelected(wheel, item, position);
    }
}
