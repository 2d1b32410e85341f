/*
 * Connects the password dialog's fields to views in its root layout and routes clicks on the
 * cancel icon and the forgot-password text to its onClick method. unbind reverses this, and the
 * two view fields keep the clicked views so their listeners can be cleared then.
 */
package com.norvevia.sellauction.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.KeyboardLayout;
import com.norvevia.sellauction.widget.MNPasswordEditText;

public class PayPasswordDialogFragment_ViewBinding implements Unbinder {
  private PayPasswordDialogFragment target;

  private View view7f090214;

  private View view7f0904f7;

  /**
   * Each required lookup fails with the given description if the layout lacks that id, so a layout
   * that drops one of these views fails at bind time. DebouncingOnClickListener drops a click that
   * follows another too closely, so a double tap does not dismiss or navigate twice.
   */
  public PayPasswordDialogFragment_ViewBinding(PayPasswordDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
  }

  @Override
  public void unbind() {
    PayPasswordDialogFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.etPassword = null;
    target.tvForgetPwd = null;
    target.keyboardLayout = null;

    // Removing the listeners drops their reference to target, whose fields were nulled above.
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
  }
}
