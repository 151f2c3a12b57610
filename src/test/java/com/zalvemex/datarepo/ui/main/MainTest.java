/*
 * Robolectric tests of the Main screen, each reached by logging in through the launcher with
 * MainScreens.home. They drive the pager, the start-side menu drawer, the end-side department
 * drawer and the logo, then check what each tap shows or starts. Each test gets its own stub
 * backend from the Screens.Server rule and may edit that server's data before home(), so the
 * screens built during login load the altered records. Drawer state is checked only after settle,
 * which advances the main looper and redraws frames until the slide ends. Screens that a tap
 * starts are read back with nextStartedActivity.
 */
package com.zalvemex.datarepo.ui.main;

import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.Screens.start;
import static com.zalvemex.datarepo.Screens.waitFor;
import static com.zalvemex.datarepo.ui.main.MainScreens.home;
import static com.zalvemex.datarepo.ui.main.MainScreens.pause;
import static com.zalvemex.datarepo.ui.main.MainScreens.row;
import static com.zalvemex.datarepo.ui.main.MainScreens.settle;
import static com.zalvemex.datarepo.ui.main.MainScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.CheckBox;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.Screens;
import com.zalvemex.datarepo.ui.financial.FinancialFragment;
import com.zalvemex.datarepo.ui.h5.H5WebViewActivity;
import com.zalvemex.datarepo.ui.home.HomeFragment;
import com.zalvemex.datarepo.ui.setting.PersonalCentreActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main shell, its menu drawer, its department drawer and the logo; each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * A fresh stub server per test; any change to its data has to come before home(), or the menu
     * and departments are already built from the old records.
     */
    @Rule
    public final Screens.Server backend = new Screens.Server();

    @Test
    public void mainHoldsHomeAndFinancialAndBackClosesDrawersFirst() {
        // home() returns only once the settlement title has text, so the pager, the menu and the
        // admin name below are already filled.
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Exactly two pages are expected, home at index 0 and financial at index 1; the department
        // tests rely on index 1 to reach the filter and the DuPont card.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeFragment);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof FinancialFragment);
        assertEquals("admin", text(main, R.id.admin_name_tv));

        DrawerLayout drawers = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.toggle_menu_iv).performClick();
        // Without settle the drawer is still mid-slide and isDrawerOpen would report false.
        settle(main);
        assertTrue(drawers.isDrawerOpen(Gravity.START));
        // The first back press must only close the open drawer; the second, with no drawer open,
        // finishes the activity.
        main.onBackPressed();
        settle(main);
        assertFalse(drawers.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuDrawerListsMenusSwitchesPagesAndOpensLinks() {
        MainActivity main = home();
        RecyclerView menu = main.findViewById(R.id.menu_recycler);
        // Five menu rows; row 1 switches the pager and row 4 opens a web page.
        assertEquals(5, menu.getAdapter().getItemCount());
        assertEquals("财务分析", text(row(menu, 1)));
        // Expected enabled state by row index under the stub's default grants: rows 2 and 3
        // disabled, the rest enabled; the loop labels a failure with its row index.
        boolean[] enabled = {true, true, false, false, true};
        for (int i = 0; i < enabled.length; i++) {
            assertEquals("row " + i, enabled[i], row(menu, i).isEnabled());
        }
        row(menu, 1).performClick();
        // The click's work is posted, so the clock runs on before waiting for the pager to reach
        // page 1.
        pause(300);
        ViewPager pager = main.findViewById(R.id.view_pager);
        waitFor("the financial page", () -> pager.getCurrentItem() == 1);

        row(menu, 4).performClick();
        pause(300);
        Intent page = nextStartedActivity();
        assertEquals(H5WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The h5Url extra is the stub server's base URL joined to the page path, so the link
        // follows whichever server the rule started.
        assertEquals(backend.server.url() + "h5/party_building", page.getStringExtra("h5Url"));
    }

    @Test
    public void menuEntriesTheUserLacksAreDisabled() {
        // Taking FINANCE out of admin's grants in the stub data is expected to disable the finance
        // row (index 1) while row 0 stays enabled.
        backend.server.data().getJSONObject("home").getJSONObject("grants").getJSONArray("admin").remove("FINANCE");
        MainActivity main = home();
        RecyclerView menu = main.findViewById(R.id.menu_recycler);
        assertFalse(row(menu, 1).isEnabled());
        assertTrue(row(menu, 0).isEnabled());
    }

    @Test
    public void departmentDrawerOpensFromFilterKeepsOneGroupOpenAndPicksOne() {
        // Moves the table and DuPont records to the month the app first asks for, so the DuPont
        // screen opened at the end finds figures.
        MainScreens.homeRecords(backend.server);
        MainActivity main = home();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        DrawerLayout drawers = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.filter_tv).performClick();
        settle(main);
        assertTrue(drawers.isDrawerOpen(Gravity.END));

        RecyclerView departments = main.findViewById(R.id.department_recycler);
        // Collapsed, the list holds three groups with the first one checked; opening group 1 adds
        // its children, giving six rows.
        assertEquals(3, departments.getAdapter().getItemCount());
        assertTrue(((CheckBox) row(departments, 0).findViewById(R.id.parent_title_cb)).isChecked());
        row(departments, 1).performClick();
        assertEquals(6, departments.getAdapter().getItemCount());
        settle(main);
        row(departments, 5).performClick();
        settle(main);
        assertEquals("物业一部", text(row(departments, 4).findViewById(R.id.child_title_cb)));
        // After another group (row 5) was tapped, tapping group 1 again still leaves six rows,
        // which is how the test checks that only one group is open at a time.
        row(departments, 1).performClick();
        settle(main);
        assertEquals(6, departments.getAdapter().getItemCount());
        // Picking a child department closes the drawer, checks that child and unchecks the first
        // group.
        row(departments, 3).performClick();
        settle(main);
        assertFalse(drawers.isDrawerOpen(Gravity.END));
        assertTrue(((CheckBox) row(departments, 3).findViewById(R.id.child_title_cb)).isChecked());
        assertFalse(((CheckBox) row(departments, 0).findViewById(R.id.parent_title_cb)).isChecked());

        main.findViewById(R.id.dupont_cl).performClick();
        Activity duPont = start(nextStartedActivity());
        // The DuPont screen's title must begin with the chosen department's name, showing the pick
        // is carried into the next screen.
        waitFor("the chosen department's figures", () -> text(duPont, R.id.tv_title_content).startsWith("中心批发市场"));
    }

    @Test
    public void aFirstDepartmentWithOneMemberTakesItsName() {
        // A member whose pid is "1" is appended to the stub's departments; the first group is then
        // expected to show that member's name.
        JSONObject member = new JSONObject();
        member.put("id", "11");
        member.put("pid", "1");
        member.put("name", "总部机关");
        backend.server.data().getJSONObject("home").getJSONArray("departments").add(member);
        RecyclerView departments = home().findViewById(R.id.department_recycler);
        assertEquals("总部机关", text(row(departments, 0).findViewById(R.id.parent_title_cb)));
    }

    @Test
    public void logoOpensPersonalCentre() {
        MainActivity main = home();
        main.findViewById(R.id.logo_cbiv).performClick();
        // The click's work is posted, so the clock runs on before the started intent is read.
        pause(300);
        assertEquals(PersonalCentreActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
