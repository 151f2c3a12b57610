/*
 * Sets LoadingDialog's indicator field from the view tree on construction, throwing if
 * R.id.indicator is absent from the layout, and clears that field again on unbind.
 */
package com.zalvemex.datarepo.common.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.LoadingIndicator;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LoadingIndicator.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    // target doubles as a bound flag: once it is nulled, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
  }
}
