/*
 * Dagger factory that returns a new SelectYearDialog on each get. One stateless shared instance
 * serves every caller.
 */
package com.zalvemex.datarepo.view.selection;

import dagger.internal.Factory;

public final class SelectYearDialog_Factory implements Factory<SelectYearDialog> {
  private static final SelectYearDialog_Factory INSTANCE = new SelectYearDialog_Factory();

  @Override
  public SelectYearDialog get() {
    return newInstance();
  }

  public SelectYearDialog newInstance() {
    return createInstance();
  }

  public static SelectYearDialog_Factory create() {
    return INSTANCE;
  }

  public static SelectYearDialog createInstance() {
    return new SelectYearDialog();
  }
}
