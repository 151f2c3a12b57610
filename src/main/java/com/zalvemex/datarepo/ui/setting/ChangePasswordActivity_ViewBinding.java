/*
 * Fills the password form's fields from views found under the given root and nulls them on unbind.
 * Each lookup is required. A missing id, or a view not of the stated class, raises an exception
 * naming the field in its message, so the layout ids and these fields must stay in step.
 */
package com.zalvemex.datarepo.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_old_pwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", EditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_again_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_again_new_pwd, "field 'et_again_new_pwd'", EditText.class);
    target.bt_commit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'bt_commit'", Button.class);
    target.statusView = Utils.findRequiredView(source, R.id.status, "field 'statusView'");
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Clearing this.target before the fields means a repeated unbind hits the null check and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_old_pwd = null;
    target.et_new_pwd = null;
    target.et_again_new_pwd = null;
    target.bt_commit = null;
    target.statusView = null;
  }
}
