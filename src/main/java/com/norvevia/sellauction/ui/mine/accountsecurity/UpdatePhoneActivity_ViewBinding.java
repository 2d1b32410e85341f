/*
 * Finds UpdatePhoneActivity's phone text and update button under a root view and clears both
 * fields on unbind; a second unbind throws IllegalStateException.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  /**
   * Uses the decor view as the root, so it must run after the activity's layout is set.
   */
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUpdatePhone = Utils.findRequiredViewAsType(source, R.id.tv_update_phone, "field 'tvUpdatePhone'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvUpdatePhone = null;
  }
}
