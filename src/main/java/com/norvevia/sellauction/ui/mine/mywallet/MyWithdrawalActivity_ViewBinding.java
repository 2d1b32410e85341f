/*
 * Looks up MyWithdrawalActivity's five widgets by id in a root view, stores them in the activity's
 * fields, and routes clicks on the withdraw-all label to the activity's onClick through a
 * debouncing listener. unbind reverses this by nulling the fields and removing the listener, and
 * can succeed only once per binding.
 */
package com.norvevia.sellauction.ui.mine.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class MyWithdrawalActivity_ViewBinding implements Unbinder {
  private MyWithdrawalActivity target;

  private View tvAllAvailableView;

  public MyWithdrawalActivity_ViewBinding(MyWithdrawalActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyWithdrawalActivity_ViewBinding(final MyWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails if the id is missing or the view has another type, naming the
    // field in its message.
    target.etWithdrawalPrice = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_price, "field 'etWithdrawalPrice'", EditText.class);
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_available, "field 'tvAllAvailable' and method 'onClick'");
    target.tvAllAvailable = Utils.castView(view, R.id.tv_all_available, "field 'tvAllAvailable'", TextView.class);
    // Kept so unbind can detach the click listener later.
    tvAllAvailableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvWithdrawalTips = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_tips, "field 'tvWithdrawalTips'", TextView.class);
    target.tvWithdrawalSubmit = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_submit, "field 'tvWithdrawalSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWithdrawalActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWithdrawalPrice = null;
    target.tvAvailableBalance = null;
    target.tvAllAvailable = null;
    target.tvWithdrawalTips = null;
    target.tvWithdrawalSubmit = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    tvAllAvailableView.setOnClickListener(null);
    tvAllAvailableView = null;
  }
}
