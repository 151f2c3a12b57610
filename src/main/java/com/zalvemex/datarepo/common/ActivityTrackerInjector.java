/*
 * Assigns the shared activity list to a tracker's package-private field after construction.
 */
package com.zalvemex.datarepo.common;

import android.app.Activity;

import java.util.List;

public final class ActivityTrackerInjector {
  public static void injectActivities(
      ActivityTracker instance, List<Activity> activities) {
    instance.activities = activities;
  }
}
