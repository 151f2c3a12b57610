/*
 * Static setters for BaseApplication's activity tracker and activity list; the tracker must be set
 * before onCreate runs, since onCreate registers whatever the field then holds.
 */
package com.zalvemex.datarepo.base;

import android.app.Activity;

import com.zalvemex.datarepo.common.ActivityTracker;

import java.util.List;

public final class ApplicationInjector {

    public static void setLifecycleCallbacks(BaseApplication instance, ActivityTracker lifecycleCallbacks) {
        instance.lifecycleCallbacks = lifecycleCallbacks;
    }

    public static void setActivities(BaseApplication instance, List<Activity> activities) {
        instance.activities = activities;
    }

}
