/*
 * Fills and clears the six TextView fields of WarningPageDialog. The constructor looks each one up
 * by id in the given root view, and unbind nulls them all and may be called only once.
 */
package com.zalvemex.datarepo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class WarningPageDialog_ViewBinding implements Unbinder {
	private WarningPageDialog target;

	public WarningPageDialog_ViewBinding(WarningPageDialog target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted text names the field in that error.
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
		target.tv_danger = Utils.findRequiredViewAsType(source, R.id.tv_danger, "field 'tv_danger'", TextView.class);
		target.tv_warning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tv_warning'", TextView.class);
		target.tv_normal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tv_normal'", TextView.class);
		target.bt_ok = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'bt_ok'", TextView.class);
	}

	@Override
	public void unbind() {
		WarningPageDialog target = this.target;
		// A second unbind call fails here because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_title = null;
		target.tv_content = null;
		target.tv_danger = null;
		target.tv_warning = null;
		target.tv_normal = null;
		target.bt_ok = null;
	}
}
