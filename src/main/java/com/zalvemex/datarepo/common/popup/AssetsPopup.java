/*
 * Shows three given strings in a small popup window placed above an anchor view. The constructor
 * inflates the layout, makes the window focusable and dismissible by an outside touch on a
 * transparent background, and measures the content once. showAboveAnchor later uses that cached
 * size to centre the window over the anchor.
 */
package com.zalvemex.datarepo.common.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvemex.datarepo.R;

public class AssetsPopup extends PopupWindow {

    private int popupWidth;
    private int popupHeight;

    public AssetsPopup(Context context, String expectAssets, String lastYearAssets,
                       String riseAssets) {
        super(context);

        initView(context, expectAssets, lastYearAssets, riseAssets);
    }

    private void initView(Context context, String expectAssets, String lastYearAssets,
                          String riseAssets) {
        View contentView = View.inflate(context, R.layout.layout_assets_pop, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // UNSPECIFIED lets the content take its natural size, which is cached because the content
        // has no laid-out size before the window is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = contentView.getMeasuredWidth();
        popupHeight = contentView.getMeasuredHeight();

        TextView mExpectAssetsTv = contentView.findViewById(R.id.expected_value_tv);
        TextView mLastYearAssetsTv = contentView.findViewById(R.id.last_year_value_tv);
        TextView mRiseAssetsTv = contentView.findViewById(R.id.compare_tv);

        mExpectAssetsTv.setText(expectAssets);
        mLastYearAssetsTv.setText(lastYearAssets);
        mRiseAssetsTv.setText(riseAssets);
    }

    /**
     * 显示在目标上方，水平居中
     */
    public void showAboveAnchor(View anchor) {

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Example: anchor left 100, width 200 and popup width 120 give x = 100 + 100 - 60 = 140;
        // anchor top 500 and popup height 80 give y = 420, so the popup's bottom edge meets the
        // anchor's top.
        int x = location[0] + anchor.getWidth() / 2 - popupWidth / 2;
        int y = location[1] - popupHeight;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
