package com.zalvemex.datarepo.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.zalvemex.datarepo.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View cancelView;
  private View updateView;

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    target.descTv = b_2.a(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    View view;
    view = b_2.a(source, R.id.cancel_tv, "method 'onClick'");
    cancelView = view;
    // Both views forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = b_2.a(source, R.id.update_tv, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind throws; target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTv = null;

    // Click listeners are cleared so the views stop referencing the dialog after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
