/*
 * Shows three counts from a RentInfo in a popup placed above an anchor view. The constructor
 * inflates and configures the window, caches its measured size and fills the text views.
 * showAboveAnchor then positions the window from the anchor's screen location and that cached
 * size.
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
import com.zalvemex.datarepo.bean.GearTrendBean;

import java.util.Locale;

public class RentInfoPopup extends PopupWindow {

    private int popupWidth;
    private int popupHeight;

    public RentInfoPopup(Context context, GearTrendBean.GearTrendData.RentInfo rentInfo) {
        super(context);

        initView(context, rentInfo);
    }

    private void initView(Context context, GearTrendBean.GearTrendData.RentInfo rentInfo) {
        View contentView = View.inflate(context, R.layout.layout_rent_info_pop, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The measured size is kept for showAboveAnchor, which needs the popup height before the
        // window exists.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = contentView.getMeasuredWidth();
        popupHeight = contentView.getMeasuredHeight();

        TextView mRentedTv = contentView.findViewById(R.id.rented_tv);
        TextView mNotRentedTv = contentView.findViewById(R.id.not_rented_tv);
        TextView mNotRentableTv = contentView.findViewById(R.id.not_rentable_tv);

        // %,d groups digits by the default locale, so 12345 becomes 12,345 in an English locale;
        // %d needs an integral value.
        mRentedTv.setText(String.format(Locale.getDefault(), "%,d", rentInfo.getRentAlready()));
        mNotRentedTv.setText(String.format(Locale.getDefault(), "%,d", rentInfo.getNoRent()));
        mNotRentableTv.setText(String.format(Locale.getDefault(), "%,d", rentInfo.getNotRent()));
    }

    /**
     * 显示在目标上方，水平居中
     */
    public void showAboveAnchor(View anchor) {

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Example: anchor left 40, width 100 and popup width 60 give x = 40 + 50 - 30 = 60; y is
        // the anchor top minus the popup height.
        int x = location[0] + anchor.getWidth() / 2 - popupWidth / 2;
        int y = location[1] - popupHeight;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
