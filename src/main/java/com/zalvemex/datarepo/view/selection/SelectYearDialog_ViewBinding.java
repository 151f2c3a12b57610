/*
 * Binds SelectYearDialog's wheel field and routes the cancel and confirm clicks to its onClick.
 * unbind releases these references.
 */
package com.zalvemex.datarepo.view.selection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.wheel.WheelPicker;

public class SelectYearDialog_ViewBinding implements Unbinder {
  private SelectYearDialog target;

  private View cancelView;

  private View confirmView;

  public SelectYearDialog_ViewBinding(final SelectYearDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks R.id.wheel_view or the view is not a WheelPicker.
    target.wheelPicker = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    cancelView = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing them on
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectYearDialog target = this.target;
    // A second unbind throws. Clearing target first makes every later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelPicker = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
