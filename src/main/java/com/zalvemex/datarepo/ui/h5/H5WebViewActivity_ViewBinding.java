/*
 * Binds the four title bar and container views of H5WebViewActivity's layout to its fields and
 * clears them again in unbind(). Each lookup throws if its id is absent from source.
 */
package com.zalvemex.datarepo.ui.h5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class H5WebViewActivity_ViewBinding implements Unbinder {
  private H5WebViewActivity target;

  public H5WebViewActivity_ViewBinding(H5WebViewActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.statusView = Utils.findRequiredView(source, R.id.status, "field 'statusView'");
  }

  @Override
  public void unbind() {
    H5WebViewActivity target = this.target;
    // unbind may run once; on a second call target is already null and an IllegalStateException is
    // thrown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's title callback see a null titleTv and skip the
    // update.
    target.backIv = null;
    target.titleTv = null;
    target.container = null;
    target.statusView = null;
  }
}
