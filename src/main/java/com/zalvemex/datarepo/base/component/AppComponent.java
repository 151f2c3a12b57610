/*
 * Declares the application-wide injector for BaseApplication; its Builder takes the Application
 * first, then build returns the component.
 */
package com.zalvemex.datarepo.base.component;

import android.app.Application;

import com.zalvemex.datarepo.base.BaseApplication;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<BaseApplication> {

    public interface Builder {
        Builder application(Application application);

        AppComponent build();
    }
}
