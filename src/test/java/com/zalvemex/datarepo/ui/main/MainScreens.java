package com.zalvemex.datarepo.ui.main;

import static com.zalvemex.datarepo.Screens.start;
import static com.zalvemex.datarepo.Screens.waitFor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.Screens;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Reaching the main screen from the app's start, and reading its lists. */
final class MainScreens {

    private MainScreens() {
    }

    /** Logs in on the Login screen the launcher opens and starts the Main screen it opens. */
    static MainActivity logIn(String user, String password) {
        return start(Screens.logIn(user, password));
    }

    /** Logs in as admin and waits for the home dashboard. */
    static MainActivity home() {
        MainActivity main = logIn("admin", "admin123");
        waitFor("the home data", () -> ((TextView) main.findViewById(R.id.settlement_title_tv)).length() > 0);
        return main;
    }

    /** Lets the app's clock run on, so delayed steps and animations take place. */
    static void pause(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A second of the app's time, drawn frame by frame, so drawers slide to their place. */
    static void settle(Activity screen) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 5; i++) {
            pause(200);
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    static <T extends View> T row(RecyclerView list, int position) {
        @SuppressWarnings("unchecked")
        T view = (T) list.findViewHolderForAdapterPosition(position).itemView;
        return view;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    /**
     * The data set's "home" records, its figures and table rows moved to the month the app asks for
     * first (the month before last until the 10th, then last month).
     */
    static JSONObject homeRecords(StubServer server) {
        JSONObject home = server.data().getJSONObject("home");
        String month = new UserSession(new PrefsStore(RuntimeEnvironment.getApplication())).getYearMonth();
        for (String records : new String[]{"tableRows", "dupont"}) {
            home.getJSONArray(records).forEach(r -> ((JSONObject) r).put("yearmonth", month));
        }
        return home;
    }
}
