/*
 * Tests Main's home dashboard, its market dialog and the web page screen against the stub server,
 * reaching each through MainScreens helpers and Screens.waitFor. The expected figures belong to
 * the first market in the stub data. One test empties the server's market list in place to force
 * the error state, then restores it. The web page test fetches the served page itself and feeds
 * the page title to the web view's chrome client by hand, because Robolectric's WebView does not
 * load pages.
 */
package com.zalvemex.datarepo.ui.main;

import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.Screens.start;
import static com.zalvemex.datarepo.Screens.waitFor;
import static com.zalvemex.datarepo.ui.main.MainScreens.home;
import static com.zalvemex.datarepo.ui.main.MainScreens.logIn;
import static com.zalvemex.datarepo.ui.main.MainScreens.pause;
import static com.zalvemex.datarepo.ui.main.MainScreens.row;
import static com.zalvemex.datarepo.ui.main.MainScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.Screens;
import com.zalvemex.datarepo.ui.h5.H5WebViewActivity;
import com.zalvemex.datarepo.ui.home.HomeFragment;
import com.zalvemex.datarepo.view.CheckableImageView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The home dashboard, the market list dialog and the web page screen; each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Starts a stub server before each test, so the data edits in the no-market test stay in that
     * test.
     */
    @Rule
    public final Screens.Server backend = new Screens.Server();

    @Test
    public void dashboardShowsTheFirstMarketsFigures() {
        MainActivity main = home();
        assertEquals("中心批发市场", text(main, R.id.market_tv));
        assertEquals("1,286,450.80", text(main, R.id.total_amount_tv));
        RecyclerView settlements = main.findViewById(R.id.settlement_recycler);
        assertEquals(3, settlements.getAdapter().getItemCount());
        // Row 1 of three settlement rows is checked by its title.
        assertEquals("水果", text(row(settlements, 1).findViewById(R.id.title_tv)));
        assertEquals("82.50%", text(main, R.id.rent_amount_percent_tv));
        assertEquals("87.5%", text(main, R.id.rent_rate_tv));
        assertEquals("3,208", text(main, R.id.enter_value_tv));
        // This market has a meat section; the second market hides it.
        assertEquals(View.VISIBLE, main.findViewById(R.id.meat_layout).getVisibility());
        assertEquals("27.70元", text(main, R.id.price_value_tv));
        assertEquals("12,860吨", text(main, R.id.today_trade_value_tv));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.market_trade_view_pager)).getAdapter().getCount());
        assertEquals("98.6%", text(main, R.id.food_safety_percent_tv));
        assertEquals("92.5%", text(main, R.id.fire_inspection_percent_tv));
    }

    @Test
    public void noMarketShowsTheErrorStateAndRetryLoads() {
        // The test relies on edits to this array changing what the server returns. all keeps the
        // entries so they can be added back, and clearing the array makes the home request find no
        // market.
        JSONArray markets = backend.server.data().getJSONObject("home").getJSONArray("markets");
        JSONArray all = (JSONArray) markets.clone();
        markets.clear();
        MainActivity main = logIn("admin", "admin123");
        View retry = main.findViewById(R.id.retry_btn);
        // With no market the screen shows the error state and hides the dashboard's root view.
        waitFor("the error state", retry::isShown);
        assertEquals("服务器错误", text(main, R.id.error_title_tv));
        assertFalse(main.findViewById(R.id.root_view).isShown());

        // The markets are restored before retry is tapped, so the reload succeeds.
        markets.addAll(all);
        retry.performClick();
        waitFor("the dashboard", () -> main.findViewById(R.id.root_view).isShown());
        assertEquals("中心批发市场", text(main, R.id.market_tv));
    }

    private static DialogFragment marketDialog(MainActivity main) {
        main.findViewById(R.id.market_ll).performClick();
        // The 100 ms pause gives the dialog time to be added. It is then looked up as the first
        // child fragment of the HomeFragment, which is taken to be Main's first fragment.
        pause(100);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        return (DialogFragment) home.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void marketDialogSwitchesTheDashboardToTheChosenMarket() {
        MainActivity main = home();
        DialogFragment dialog = marketDialog(main);
        // The market arrow is checked while the dialog is open and unchecked once a market is
        // chosen.
        assertTrue(((CheckableImageView) main.findViewById(R.id.market_cb)).isChecked());
        RecyclerView markets = dialog.getDialog().findViewById(R.id.recycler);
        waitFor("the markets", () -> markets.getAdapter().getItemCount() == 2);
        assertEquals("东区农贸市场", text(row(markets, 1).findViewById(R.id.market_title)));

        // Choosing row 1 reloads the dashboard for the second market and removes the dialog.
        row(markets, 1).performClick();
        waitFor("the other market's data", () -> text(main, R.id.total_amount_tv).equals("356,780.50"));
        assertEquals("东区农贸市场", text(main, R.id.market_tv));
        assertEquals(View.GONE, main.findViewById(R.id.meat_layout).getVisibility());
        assertFalse(dialog.isAdded());
        assertFalse(((CheckableImageView) main.findViewById(R.id.market_cb)).isChecked());

        DialogFragment again = marketDialog(main);
        again.getDialog().findViewById(R.id.close_iv).performClick();
        waitFor("the dialog closing", () -> !again.isAdded());
    }

    @Test
    public void marketQuotesOpenInTheWebPageScreen() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.market_quotes).performClick();
        Intent intent = nextStartedActivity();
        // The web screen receives the page URL, a path on the stub server, in the h5Url extra.
        String url = intent.getStringExtra("h5Url");
        assertEquals(backend.server.url() + "h5/market_quotes", url);
        // Fetching the URL directly checks that the stub server serves the page with its title.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>市场行情</title>"));
        }

        H5WebViewActivity screen = start(intent);
        // The WebView is the first child of the container's first child.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
        ShadowWebView engine = shadowOf(web);
        assertEquals(url, engine.getLastLoadedUrl());
        engine.getWebChromeClient().onReceivedTitle(web, "市场行情"); // what the engine reports for the page
        assertEquals("市场行情", text(screen, R.id.title_tv));

        // While the web view can go back, a full back key press goes back once in the page history
        // and keeps the screen open; the back icon still finishes it.
        engine.setCanGoBack(true);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, engine.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.back_iv).performClick();
        assertTrue(screen.isFinishing());
    }
}
