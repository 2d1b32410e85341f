/*
 * Finds the withdrawal-amount screen's views and stores them in the activity's fields, and sends
 * taps on the "all withdrawal" text to the activity's onClick; unbind undoes all of it. The
 * one-argument constructor searches the window's decor view, and the other searches any root it is
 * given. Each lookup throws if the id is missing or the view has the wrong type. The target and
 * the one clickable view are kept so that unbind can clear them, and unbind may run only once.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class WithdrawalAmountActivity_ViewBinding implements Unbinder {
  private WithdrawalAmountActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View view7f08010d;

  public WithdrawalAmountActivity_ViewBinding(WithdrawalAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalAmountActivity_ViewBinding(final WithdrawalAmountActivity target, View source) {
    this.target = target;

    View view;
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvAmountAll = Utils.findRequiredViewAsType(source, R.id.tv_amount_all, "field 'tvAmountAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal' and method 'onClick'");
    target.tvAllWithdrawal = Utils.castView(view, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal'", TextView.class);
    view7f08010d = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWithdrawalTips = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_tips, "field 'tvWithdrawalTips'", TextView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalAmountActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;
    target.tvAmountAll = null;
    target.tvAllWithdrawal = null;
    target.tvWithdrawalTips = null;
    target.tvWithdrawal = null;

    // Detaching the listener drops its reference to the activity.
    view7f08010d.setOnClickListener(null);
    view7f08010d = null;
  }
}
