/*
 * Application root: it builds the Dagger component used for injection, keeps a static handle to
 * itself, registers the injected activity tracker when created, and can finish every activity in
 * the injected list. The active flag is only stored and read here.
 */
package com.zalvemex.datarepo.base;

import android.app.Activity;

import com.zalvemex.datarepo.base.component.DaggerAppComponent;
import com.zalvemex.datarepo.common.ActivityTracker;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import java.util.List;

public class BaseApplication extends DaggerApplication {
    public static BaseApplication instance;
    private boolean active = true;
    ActivityTracker lifecycleCallbacks;
    List<Activity> activities;

    @Override
    public void onCreate() {
        super.onCreate();
        // super.onCreate runs first so injection has filled lifecycleCallbacks before initialize
        // registers it.
        initialize();
    }

    private void initialize() {
        instance = this;
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    public static BaseApplication getInstance() {
        return instance;
    }


    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void finishActivities() {
        // A null list means nothing was injected, and then nothing is finished.
        if (activities != null) {
            for (Activity activity : activities) {
                activity.finish();
            }
        }
    }
}
