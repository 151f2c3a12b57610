/*
 * Shows the about screen: initView hands this activity to the presenter, installs the toolbar,
 * sizes a spacer view to the status bar height and fills the version text.
 */
package com.zalvemex.datarepo.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.ui.setting.inject.AboutPresenter;

/**
 * desc   : 关于
 */
public class AboutActivity extends BaseActivity<AboutPresenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_version_num)
    TextView tv_version_num;

    @BindView(R.id.status)
    View statusView;

    @Override
    public void initView(Bundle savedInstanceState) {
        presenter.attachView(this);
        setupToolbar(toolbar);
        // The spacer's height is changed on its existing layout params to the status bar height,
        // so the content below it clears the system bar.
        ViewGroup.LayoutParams layoutParams = this.statusView.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(this);
        this.tv_version_num.setText(RateViewUtils.getVersionName(this, false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

}
