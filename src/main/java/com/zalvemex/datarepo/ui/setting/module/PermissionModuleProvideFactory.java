/*
 * Dagger factory for the RxPermissions used on the launch screen. Each get() reads the activity
 * provider and builds a new RxPermissions for that activity through PermissionModule.
 */
package com.zalvemex.datarepo.ui.setting.module;

import com.zalvemex.datarepo.ui.setting.LauncherActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionModuleProvideFactory implements Factory<RxPermissions> {
    private final javax.inject.Provider<LauncherActivity> activityProvider;

    public PermissionModuleProvideFactory(javax.inject.Provider<LauncherActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public RxPermissions get() {
        return provideInstance(activityProvider);
    }

    public static RxPermissions provideInstance(javax.inject.Provider<LauncherActivity> activityProvider) {
        // Builds a new RxPermissions on each call; the activity provider is read each time.
        return provideRxPermissions(activityProvider.get());
    }

    public static PermissionModuleProvideFactory create(javax.inject.Provider<LauncherActivity> activityProvider) {
        return new PermissionModuleProvideFactory(activityProvider);
    }

    public static RxPermissions provideRxPermissions(LauncherActivity activity) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers never receive null.
        return Preconditions.checkNotNull(PermissionModule.provideRxPermissions(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
