/*
 * Connects LandUsageDialog to its layout. The constructor finds the four required text views,
 * throwing if any id is missing, and routes debounced clicks on the confirm button to the dialog's
 * no-argument onClick. unbind clears those fields and the button's listener, and throws if it is
 * called a second time.
 */
package com.zalvemex.datarepo.ui.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class LandUsageDialog_ViewBinding implements Unbinder {
  private LandUsageDialog target;

  /**
   * Kept so unbind can remove the listener, since the dialog has no field for the confirm button.
   */
  private View viewConfirm;

  public LandUsageDialog_ViewBinding(final LandUsageDialog target, View source) {
    this.target = target;

    View view;
    target.constructionAreaTv = Utils.findRequiredViewAsType(source, R.id.construction_area_tv, "field 'constructionAreaTv'", TextView.class);
    target.floorAreaTv = Utils.findRequiredViewAsType(source, R.id.floor_area_tv, "field 'floorAreaTv'", TextView.class);
    target.businessAreaTv = Utils.findRequiredViewAsType(source, R.id.business_area_tv, "field 'businessAreaTv'", TextView.class);
    target.landPlotRatioTv = Utils.findRequiredViewAsType(source, R.id.land_plot_ratio_tv, "field 'landPlotRatioTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The dialog's handler takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LandUsageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constructionAreaTv = null;
    target.floorAreaTv = null;
    target.businessAreaTv = null;
    target.landPlotRatioTv = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
