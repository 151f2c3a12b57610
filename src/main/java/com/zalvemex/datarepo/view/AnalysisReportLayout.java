/*
 * A clickable report row. setReport stores a key and shows a title, and a click on the row
 * container hands the stored key to the registered listener.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvemex.datarepo.R;

public class AnalysisReportLayout extends RelativeLayout {

    private View rootView;

    private OnReportListener reportListener;

    private String reportKey;

    private TextView reportTextView;

    public AnalysisReportLayout(Context context) {
        this(context, null);
    }

    public AnalysisReportLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalysisReportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root returns this view, so getRootView returns the layout itself.
        rootView = inflate(context, R.layout.layout_analysis_report, this);
        LinearLayout rl = (LinearLayout) findViewById(R.id.report_ll);
        reportTextView = (TextView) findViewById(R.id.report_tv);

        // Clicks are taken on the inner container rather than on this layout.
        rl.setOnClickListener(this::onReportClick);
    }

    private void onReportClick(View v) {
        // With no listener the click is ignored. Before setReport is called the key passed on is
        // null.
        if(reportListener != null) reportListener.onReport(reportKey);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * The key is kept only for later clicks and is not shown; only the title reaches the text
     * view.
     */
    public void setReport(String title, String reportKey) {
        this.reportKey = reportKey;
        reportTextView.setText(title);
    }

    public void setOnReportListener(OnReportListener reportListener) {
        this.reportListener = reportListener;
    }

    /**
     * Receives the key from the most recent setReport call each time the row is clicked.
     */
    public interface OnReportListener {
        void onReport(String reportKey);
    }
}
