/*
 * Finds the success screen's image and text views and stores them in the activity's fields, and
 * sends taps on the finish text to the activity's onClick. The one-argument constructor searches
 * the window's decor view, and the other searches a given root. A missing id or a wrong view type
 * throws at bind time. unbind nulls those fields and detaches the listener, and it is valid only
 * once.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class WithdrawalAmountSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawalAmountSuccessActivity target;

  /**
   * Holds the finish view so unbind can remove its click listener.
   */
  private View view7f0802c7;

  public WithdrawalAmountSuccessActivity_ViewBinding(WithdrawalAmountSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalAmountSuccessActivity_ViewBinding(final WithdrawalAmountSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivWithdrawalAmountSuccess = Utils.findRequiredViewAsType(source, R.id.iv_withdrawal_amount_success, "field 'ivWithdrawalAmountSuccess'", ImageView.class);
    target.tvSuccessTips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'tvSuccessTips'", TextView.class);
    target.tvSuccessTime = Utils.findRequiredViewAsType(source, R.id.tv_success_time, "field 'tvSuccessTime'", TextView.class);
    // A single lookup serves both the field and the click binding, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_success_finish, "field 'tvSuccessFinish' and method 'onClick'");
    target.tvSuccessFinish = Utils.castView(view, R.id.tv_success_finish, "field 'tvSuccessFinish'", TextView.class);
    view7f0802c7 = view;
    // Debounced so rapid repeated taps call onClick, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalAmountSuccessActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWithdrawalAmountSuccess = null;
    target.tvSuccessTips = null;
    target.tvSuccessTime = null;
    target.tvSuccessFinish = null;

    view7f0802c7.setOnClickListener(null);
    view7f0802c7 = null;
  }
}
