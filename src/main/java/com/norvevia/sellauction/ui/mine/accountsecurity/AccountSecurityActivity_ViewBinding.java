/*
 * Links the views of AccountSecurityActivity to its fields and wires six of them to the
 * activity's single onClick. Each clickable view is kept in its own field, so unbind can detach
 * its listener. The image views and the account text only get field assignments. unbind
 * clears everything once and refuses a second call.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners that this class
   * attached.
   */
  private View tvMobilePhoneView;

  private View tvPasswordView;

  private View tvPayPasswordView;

  private View llAuthorizationView;

  private View tvRealNameView;

  private View tvCancellationAccountView;

  /**
   * Without an explicit root, views are looked up in the activity's decor view.
   */
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // The view is found once as a plain View, then cast for the field. The same instance receives
    // the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_mobile_phone, "field 'tvMobilePhone' and method 'onClick'");
    target.tvMobilePhone = Utils.castView(view, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
    tvMobilePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onClick'");
    target.tvPassword = Utils.castView(view, R.id.tv_password, "field 'tvPassword'", TextView.class);
    tvPasswordView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession before passing
    // the view to onClick, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_password, "field 'tvPayPassword' and method 'onClick'");
    target.tvPayPassword = Utils.castView(view, R.id.tv_pay_password, "field 'tvPayPassword'", TextView.class);
    tvPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The icons are display-only, so they get no listener and need no stored view.
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.iv_we_chat, "field 'ivWeChat'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_authorization, "field 'llAuthorization' and method 'onClick'");
    target.llAuthorization = Utils.castView(view, R.id.ll_authorization, "field 'llAuthorization'", LinearLayout.class);
    llAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName' and method 'onClick'");
    target.tvRealName = Utils.castView(view, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    tvRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancellation_account, "field 'tvCancellationAccount' and method 'onClick'");
    target.tvCancellationAccount = Utils.castView(view, R.id.tv_cancellation_account, "field 'tvCancellationAccount'", TextView.class);
    tvCancellationAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // target is nulled first, so a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding detached views after unbinding.
    target.tvAccount = null;
    target.tvMobilePhone = null;
    target.tvPassword = null;
    target.tvPayPassword = null;
    target.ivWeChat = null;
    target.ivAlipay = null;
    target.ivEmail = null;
    target.llAuthorization = null;
    target.tvRealName = null;
    target.tvCancellationAccount = null;

    // Each anonymous listener holds the activity; detaching it drops that reference from the view.
    // Clearing the stored view afterwards releases the view itself.
    tvMobilePhoneView.setOnClickListener(null);
    tvMobilePhoneView = null;
    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
    tvPayPasswordView.setOnClickListener(null);
    tvPayPasswordView = null;
    llAuthorizationView.setOnClickListener(null);
    llAuthorizationView = null;
    tvRealNameView.setOnClickListener(null);
    tvRealNameView = null;
    tvCancellationAccountView.setOnClickListener(null);
    tvCancellationAccountView = null;
  }
}
