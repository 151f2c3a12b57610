package com.zalvemex.datarepo.base.view;

import android.os.Bundle;

/**
 * Hooks ActivityTracker runs as an activity is created: beforeLayout, the layout from getLayoutId,
 * bindViews, then initView.
 */
public interface ViewLifecycle {
    int getLayoutId();

    void beforeLayout(Bundle savedInstanceState);

    void initView(Bundle savedInstanceState);

    void bindViews();
}
