/*
 * Looks up EmailAuthenticationActivity's two input fields and two text buttons by id and assigns
 * them to its fields; unbind nulls them and throws on a second call. No click listeners are
 * attached here, because the activity subscribes to clicks itself through RxView.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class EmailAuthenticationActivity_ViewBinding implements Unbinder {
  private EmailAuthenticationActivity target;

  public EmailAuthenticationActivity_ViewBinding(EmailAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailAuthenticationActivity_ViewBinding(EmailAuthenticationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not of the given class, naming
    // the field in the message.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvUpdatePhone = Utils.findRequiredViewAsType(source, R.id.tv_update_phone, "field 'tvUpdatePhone'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later unbind call hit the exception above.
    this.target = null;

    target.etEmail = null;
    target.tvGetVerificationCode = null;
    target.etVerificationCode = null;
    target.tvUpdatePhone = null;
  }
}
