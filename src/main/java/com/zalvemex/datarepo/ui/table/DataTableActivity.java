/*
 * Screen that shows one report table. It reads which table to load from its intent, hosts the grid
 * that the presenter draws into its content container, and switches a status layout between
 * content, empty, network error and server error. A retry from the status layout asks the
 * presenter to rebuild and resend its request, and the right menu icon closes the screen.
 * Implementing AutoSize's CancelAdapt keeps this screen out of that library's density adaptation.
 */
package com.zalvemex.datarepo.ui.table;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.ui.table.inject.DataTableContract;
import com.zalvemex.datarepo.ui.table.inject.DataTablePresenter;

import me.jessyan.autosize.internal.CancelAdapt;

public class DataTableActivity extends BaseActivity<DataTablePresenter> implements DataTableContract.View2, CancelAdapt {


    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.root_view)
    View root_view;
    @BindView(R.id.status)
    View statusView;
    @BindView(R.id.right_menu_iv)
    ImageView right_menu_iv;

    private StatusView statusLayout;
    private int pageTag;
    private String labelId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_table;
    }

    @Override
    public void initView(Bundle state) {
        // Gives the status spacer view the status bar's height so that the content begins below
        // the bar.
        statusView.getLayoutParams().height = DensityUtil.getStatusBarHeight(this);
        // A missing PageTag extra defaults to 0, which the presenter treats as the by-label table;
        // a missing labelid extra leaves labelId null.
        pageTag = getIntent().getIntExtra("PageTag", 0);
        labelId = getIntent().getStringExtra("labelid");
        // Both the status layout and the two extras must be ready before the presenter attaches
        // just below. The attach reads the page tag and label id immediately and sends the first
        // request, whose outcome switches this layout.
        statusLayout = new StatusView.Builder(this)
                .setTarget(root_view)
                .setOnRetryListener(this::refreshData).build();
        //注入view
        presenter.attachView(this);
        // The right menu icon acts as a back button and finishes this activity.
        right_menu_iv.setOnClickListener(this::onBackClick);
    }

    /**
     * *******************网络操作*******************
     */
    private void refreshData() {
        // Retry path: the presenter rebuilds the parameter map from the current session and sends
        // the same kind of query again.
        presenter.buildRefreshParams();
    }


    /**
     * *******************点击事件*******************
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * *******************内部方法*******************
     */
    @Override
    public ViewGroup getContentView() {
        return contentView;
    }

    /**
     * *******************外部方法*******************
     */
    @Override
    public void setTitle(String title) {
        title_tv.setText(title);
    }

    @Override
    public int getPageTag() {
        // Read by the presenter during attach; values 0 to 5 select a query, and any other value
        // sends no request.
        return pageTag;
    }

    @Override
    public String getLabelId() {
        return labelId;
    }

    /**
     * showLoading reveals the content area that the table is drawn into. showNoData switches the
     * layout to its empty state; hideLoading stays BaseActivity's, which dismisses the dialog.
     */
    @Override
    public void showLoading() {
        statusLayout.showContent();
    }

    @Override
    public void showNetworkError() {
        statusLayout.showNetworkError();
    }

    @Override
    public void showServerError() {
        statusLayout.showServerError();
    }

    @Override
    public void showNoData() {
        statusLayout.showEmpty();
    }

}
