/*
 * Shows a warning popup with a title and four text fields taken from a
 * WarningDataBean.WarningInfo, and closes when the OK text is tapped. The constructor builds the
 * whole window, binds the views and attaches the click handler. Because of that, setWarningData
 * can be called at any point after construction.
 */
package com.zalvemex.datarepo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.bean.WarningDataBean;

public class WarningPageDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_danger)
    TextView tv_danger;

    @BindView(R.id.tv_warning)
    TextView tv_warning;

    @BindView(R.id.tv_normal)
    TextView tv_normal;

    @BindView(R.id.bt_ok)
    TextView bt_ok;

    public WarningPageDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView; once content is set they can no
        // longer be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = View.inflate(context, R.layout.dialog_layout_warning_page, null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The width is the screen width less 48dp on each side. For example, a 1080px screen at 3x
        // density gives 1080 - 144 * 2 = 792px.
        getWindow().setLayout(DensityUtil.getScreenWidth() - DensityUtil.dp2px(48) * 2, WindowManager.LayoutParams.WRAP_CONTENT);
        // This must come after inflation and before bindListeners, because bindListeners reads
        // bt_ok, which is null until ButterKnife fills it.
        ButterKnife.bind(this, contentView);
        setCanceledOnTouchOutside(true);
        bindListeners();
    }

    private void bindListeners() {
        bt_ok.setOnClickListener(view -> onOkClick(view));
    }

    private void onOkClick(View view) {
        dismiss();
    }

    public void setWarningData(String title, WarningDataBean.WarningInfo data) {
        // A null info leaves every view unchanged, including the title, even though the title
        // argument itself is not null.
        if (data != null) {
            tv_title.setText(title);
            tv_content.setText(data.getContent());
            tv_danger.setText(data.getDanger());
            tv_warning.setText(data.getWarning());
            tv_normal.setText(data.getNormal());
        }
    }
}
