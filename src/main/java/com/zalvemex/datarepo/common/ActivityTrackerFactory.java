/*
 * Builds ActivityTracker instances for Dagger. Both get and createTracker delegate to newTracker,
 * which constructs the tracker and at once injects the activity list taken from the provider.
 */
package com.zalvemex.datarepo.common;

import android.app.Activity;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ActivityTrackerFactory implements Factory<ActivityTracker> {
  private final Provider<List<Activity>> activitiesProvider;

  @Override
  public ActivityTracker get() {
    return createTracker();
  }

  public ActivityTrackerFactory(Provider<List<Activity>> activitiesProvider) {
    this.activitiesProvider = activitiesProvider;
  }

  public ActivityTracker createTracker() {
    return newTracker(activitiesProvider);
  }

  /**
   * Construction and injection happen together here because the tracker's list field stays null
   * until injectActivities runs, and every callback reads it.
   */
  public static ActivityTracker newTracker(Provider<List<Activity>> activitiesProvider) {
    ActivityTracker instance = new ActivityTracker();
    ActivityTrackerInjector.injectActivities(instance, activitiesProvider.get());
    return instance;
  }

  public static ActivityTrackerFactory create(Provider<List<Activity>> activitiesProvider) {
    return new ActivityTrackerFactory(activitiesProvider);
  }
}
