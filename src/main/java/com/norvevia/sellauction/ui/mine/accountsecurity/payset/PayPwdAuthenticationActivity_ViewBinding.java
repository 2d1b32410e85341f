/*
 * Looks up the password field, the tip text and the custom keyboard under a source view and stores
 * them in the PayPwdAuthenticationActivity's bound fields. unbind nulls those fields again and may
 * run only once. The one-argument constructor uses the window's decor view as the source.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity.payset;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.KeyboardLayout;
import com.norvevia.sellauction.widget.MNPasswordEditText;

public class PayPwdAuthenticationActivity_ViewBinding implements Unbinder {
  private PayPwdAuthenticationActivity target;

  public PayPwdAuthenticationActivity_ViewBinding(PayPwdAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPwdAuthenticationActivity_ViewBinding(PayPwdAuthenticationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the view exists and that it has the given class. The
    // quoted text names the field in its error.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MNPasswordEditText.class);
    target.tvTipsPwd = Utils.findRequiredViewAsType(source, R.id.tv_tips_pwd, "field 'tvTipsPwd'", TextView.class);
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
  }

  @Override
  public void unbind() {
    // Uses a local copy so that this.target can be cleared before the activity's fields are reset.
    PayPwdAuthenticationActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.tvTipsPwd = null;
    target.keyboardLayout = null;
  }
}
