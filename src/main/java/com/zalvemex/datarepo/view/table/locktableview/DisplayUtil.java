package com.zalvemex.datarepo.view.table.locktableview;

import android.content.Context;

/**
 * Screen metrics for the table views. The screen that shows a table fills the fields from its
 * display metrics before it builds one.
 */
public class DisplayUtil {
    /** 屏幕密度, e.g. 3.0 */
    public static float density;
    /** 屏幕密度 dpi, e.g. 480 */
    public static int densityDpi;
    /** 屏幕宽度（px） */
    public static int screenWidth;
    /** 屏幕高度（px） */
    public static int screenHeight;
    /** 屏幕宽度（dp） */
    public static int screenWidthDp;
    /** 屏幕高度（dp） */
    public static int screenHeightDp;

    /**
     * px to dp, rounded: 1080 px at density 3.0 gives 360.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp to px, rounded: 60 dp at density 3.0 gives 180.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp to px, rounded, following the user's font scale.
     */
    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
