/*
 * Keeps a shared list of live activities and runs layout setup for those implementing
 * ViewLifecycle. ActivityTrackerInjector sets the list before any callback runs. Each activity is
 * added once when created and removed when destroyed.
 */
package com.zalvemex.datarepo.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalvemex.datarepo.base.view.ViewLifecycle;

import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    List<Activity> activities;

    ActivityTracker() {}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }

        // Order matters: beforeLayout runs before setContentView, and bindViews runs before
        // initView, so views are looked up only after the layout is inflated.
        if (activity instanceof ViewLifecycle) {
            ViewLifecycle lifecycle = (ViewLifecycle) activity;

            lifecycle.beforeLayout(savedInstanceState);
            activity.setContentView(lifecycle.getLayoutId());
            lifecycle.bindViews();
            lifecycle.initView(savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
