/*
 * Binds SmsCertificationActivity's four view fields to their layout views and sets them back to
 * null on unbind. The one-argument constructor searches the window's decor view.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class SmsCertificationActivity_ViewBinding implements Unbinder {
  private SmsCertificationActivity target;

  public SmsCertificationActivity_ViewBinding(SmsCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails if its id is missing or the view is not of the declared type, so the layout
   * must contain all four ids.
   */
  public SmsCertificationActivity_ViewBinding(SmsCertificationActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvUpdatePhone = Utils.findRequiredViewAsType(source, R.id.tv_update_phone, "field 'tvUpdatePhone'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsCertificationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvGetVerificationCode = null;
    target.etVerificationCode = null;
    target.tvUpdatePhone = null;
  }
}
