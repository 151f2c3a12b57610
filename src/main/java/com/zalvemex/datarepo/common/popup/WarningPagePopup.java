/*
 * Lists selectable tags as right-aligned text rows in a popup and reports the one picked. setTags
 * fills the content layout with one clickable TextView per tag. showAtAnchor re-measures the
 * content and places the window against the right side of the screen, below the anchor, or above
 * it when the space below is too small. A click dismisses the popup and then passes the tag and
 * its index to the OnItemClickListener given to the constructor.
 */
package com.zalvemex.datarepo.common.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.WarningDataBean;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;
import com.zalvemex.datarepo.util.DensityUtil;

import java.util.List;

public class WarningPagePopup extends PopupWindow {

    private final OnItemClickListener<WarningDataBean.SelectTagBean> listener;
    private final Context context;
    /**
     * Kept so showAtAnchor can re-measure the content after setTags has changed it.
     */
    private View contentView;
    private LinearLayout contentLayout;
    private int popupWidth;
    private int popupHeight;

    public WarningPagePopup(Context context, OnItemClickListener<WarningDataBean.SelectTagBean> listener) {
        super(context);

        this.context = context;
        this.listener = listener;

        initView(context);
    }

    private void initView(Context context) {
        contentView = View.inflate(context, R.layout.layout_warning_page_pop, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        contentLayout = contentView.findViewById(R.id.layout_content);

        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = contentView.getMeasuredWidth();
        popupHeight = contentView.getMeasuredHeight();

        setOutsideTouchable(true);
    }

    /**
     * 显示在目标下方，下方空间不足时显示在目标上方
     */
    public void showAtAnchor(View anchor) {

        int[] location = new int[2];
        int[] xy = new int[2];
        anchor.getLocationOnScreen(location);

        // Measured again here because the size cached in initView was taken before any rows were
        // added by setTags.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = contentView.getMeasuredWidth();
        popupHeight = contentView.getMeasuredHeight();

        int screenHei = DensityUtil.getScreenHeight();
        int screenWid = DensityUtil.getScreenWidth();
        // Example, with 180 for the 60dp term: screen height 1920, anchor top 1500 and anchor
        // height 100 leave 1920 - 1500 - 200 - 180 = 40, which is below a popup height of 300, so
        // the popup goes above at y = 1500 - 300 = 1200.
        boolean lackSpaceBelow = screenHei - location[1] - anchor.getHeight() * 2 -
                DensityUtil.dp2px(60.0F) < popupHeight;
        if (lackSpaceBelow) {// 下方的空距小于弹窗高度
            // x does not depend on the anchor's position: screen width 1080, popup width 400 and
            // anchor width 100 give 1080 - 400 - 50 = 630 in both branches.
            int x = screenWid - popupWidth - anchor.getWidth() / 2;
            int y = location[1] - popupHeight;
            xy[0] = x;
            xy[1] = y;
        } else {
            int x = screenWid - popupWidth - anchor.getWidth() / 2;
            int y = location[1] + anchor.getHeight();
            xy[0] = x;
            xy[1] = y;
        }

        showAtLocation(anchor, Gravity.NO_GRAVITY, xy[0], xy[1]);
    }

    public void setTags(List<WarningDataBean.SelectTagBean> tags) {
        // Old rows are removed first, so each call replaces the list and a null list leaves it
        // empty.
        contentLayout.removeAllViews();

        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            WarningDataBean.SelectTagBean tag = tags.get(i);
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimension(R.dimen.text_size_14));
            textView.setPadding(0,
                    (int) context.getResources().getDimension(R.dimen.space_10),
                    0, (int) context.getResources().getDimension(R.dimen.space_10));
            textView.setGravity(Gravity.RIGHT);
            textView.setText(tag.getTitle());
            // position copies i because the anonymous click listener can only capture a value that
            // never changes.
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (null != listener) {
                        listener.onItemClicked(tag, position);
                    }
                }
            });
            contentLayout.addView(textView);
        }
    }
}
