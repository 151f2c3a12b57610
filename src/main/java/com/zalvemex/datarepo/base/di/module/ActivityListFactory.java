/*
 * Supplies a new, non-null list of activities through the Factory interface. A call to get passes
 * through provideActivityList, proxyActivityList and checkedActivityList to
 * ActivityListProvider.createActivityList. The null check throws if that provider ever returns
 * null.
 */
package com.zalvemex.datarepo.base.di.module;

import android.app.Activity;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityListFactory implements Factory<List<Activity>> {
    /**
     * One shared, stateless instance is returned by create, but each get still builds a fresh
     * list.
     */
    private static final ActivityListFactory instance = new ActivityListFactory();

    public List<Activity> provideActivityList() {
        return proxyActivityList();
    }

    public static List<Activity> proxyActivityList() {
        return checkedActivityList();
    }

    public static ActivityListFactory create() {
        return instance;
    }

    public static List<Activity> checkedActivityList() {
        return Preconditions.checkNotNull(
                ActivityListProvider.createActivityList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<Activity> get() {
        return provideActivityList();
    }
}
