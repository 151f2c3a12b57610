package com.zalvemex.datarepo.buildprop;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Draws the screen behind a transparent status bar, with dark or light status bar icons.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Makes the status bar transparent with the content laid out behind it; darkIcons as in
     * {@link #setStatusBarMode}.
     */
    public static void apply(boolean darkIcons, Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        setStatusBarMode(darkIcons, activity);
    }

    /**
     * Dark icons suit a light screen top, light icons a dark one.
     */
    public static void setStatusBarMode(boolean darkIcons, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
