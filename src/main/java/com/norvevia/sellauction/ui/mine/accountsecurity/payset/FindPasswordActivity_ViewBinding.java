/*
 * Connects a FindPasswordActivity to its layout: the constructor looks up twelve views by id and
 * stores each in the matching activity field, failing if any is absent or of the wrong type, and
 * unbind clears the same twelve fields. No click listeners are set here, because the activity
 * wires its buttons itself with RxView.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity.payset;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * Searches from the window's decor view, which requires the content view to be set first;
   * FindPasswordActivity binds right after setAbContentView.
   */
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains all twelve ids, and the lookups stop with an exception at
   * the first one missing.
   */
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
    this.target = target;

    target.ivPwdAuthentication = Utils.findRequiredViewAsType(source, R.id.iv_pwd_authentication, "field 'ivPwdAuthentication'", ImageView.class);
    target.tvPwdAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_pwd_authentication, "field 'tvPwdAuthentication'", TextView.class);
    target.llPwdAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_pwd_authentication, "field 'llPwdAuthentication'", LinearLayout.class);
    target.ivPwdSms = Utils.findRequiredViewAsType(source, R.id.iv_pwd_sms, "field 'ivPwdSms'", ImageView.class);
    target.tvPwdSms = Utils.findRequiredViewAsType(source, R.id.tv_pwd_sms, "field 'tvPwdSms'", TextView.class);
    target.llPwdSms = Utils.findRequiredViewAsType(source, R.id.ll_pwd_sms, "field 'llPwdSms'", LinearLayout.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'llPhoneCode'", LinearLayout.class);
    target.tvUpdatePhone = Utils.findRequiredViewAsType(source, R.id.tv_update_phone, "field 'tvUpdatePhone'", TextView.class);
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // unbind may run only once: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any use of them in the activity would throw a
    // NullPointerException.
    target.ivPwdAuthentication = null;
    target.tvPwdAuthentication = null;
    target.llPwdAuthentication = null;
    target.ivPwdSms = null;
    target.tvPwdSms = null;
    target.llPwdSms = null;
    target.etIdCard = null;
    target.tvPhone = null;
    target.tvGetVerificationCode = null;
    target.etVerificationCode = null;
    target.llPhoneCode = null;
    target.tvUpdatePhone = null;
  }
}
