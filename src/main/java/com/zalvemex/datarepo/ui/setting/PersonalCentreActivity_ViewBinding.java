/*
 * Assigns all nine fields of the personal centre screen from views found under the given root, and
 * nulls them on unbind. Eight lookups check the view's class as well as its presence; the status
 * spacer is looked up only as a plain View. Any missing id throws during binding with the field
 * named in the message. Renaming an id in the layout must therefore be matched here.
 */
package com.zalvemex.datarepo.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class PersonalCentreActivity_ViewBinding implements Unbinder {
  private PersonalCentreActivity target;

  public PersonalCentreActivity_ViewBinding(PersonalCentreActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layout_button_message_centre = Utils.findRequiredViewAsType(source, R.id.layout_button_message_centre, "field 'layout_button_message_centre'", RelativeLayout.class);
    target.layout_button_change_pwd = Utils.findRequiredViewAsType(source, R.id.layout_button_change_pwd, "field 'layout_button_change_pwd'", RelativeLayout.class);
    target.layout_button_about = Utils.findRequiredViewAsType(source, R.id.layout_button_about, "field 'layout_button_about'", RelativeLayout.class);
    target.layout_button_check_version = Utils.findRequiredViewAsType(source, R.id.layout_button_check_version, "field 'layout_button_check_version'", RelativeLayout.class);
    target.tv_button_login_out = Utils.findRequiredViewAsType(source, R.id.tv_button_login_out, "field 'tv_button_login_out'", TextView.class);
    target.tv_version_num = Utils.findRequiredViewAsType(source, R.id.tv_version_num, "field 'tv_version_num'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Because statusView is declared as View, no class check is made, and any view type at that id
    // is accepted.
    target.statusView = Utils.findRequiredView(source, R.id.status, "field 'statusView'");
  }

  @Override
  public void unbind() {
    PersonalCentreActivity target = this.target;
    // target is read into a local and cleared before the fields are nulled, so a second unbind
    // throws at the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layout_button_message_centre = null;
    target.layout_button_change_pwd = null;
    target.layout_button_about = null;
    target.layout_button_check_version = null;
    target.tv_button_login_out = null;
    target.tv_version_num = null;
    target.tv_name = null;
    target.statusView = null;
  }
}
