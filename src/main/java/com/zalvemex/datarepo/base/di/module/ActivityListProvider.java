/*
 * Returns a new empty ArrayList on each call, so callers never share a list.
 */
package com.zalvemex.datarepo.base.di.module;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityListProvider {

    static List<Activity> createActivityList() {
        return new ArrayList<>();
    }
}
