/*
 * Attaches a MyRechargeActivity to its views. The pay-method text view gets a debounced listener
 * that forwards to onClick. The amount field, tip text and submit button are looked up, cast and
 * stored in the activity's fields. unbind clears those four fields and the listener, and throws if
 * called a second time.
 */
package com.norvevia.sellauction.ui.mine.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class MyRechargeActivity_ViewBinding implements Unbinder {
  private MyRechargeActivity target;

  /**
   * Held only so unbind can detach the pay-method listener.
   */
  private View view7f090566;

  public MyRechargeActivity_ViewBinding(MyRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRechargeActivity_ViewBinding(final MyRechargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay_method, "field 'tvPayMethod' and method 'onClick'");
    target.tvPayMethod = Utils.castView(view, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    view7f090566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRecharge = Utils.findRequiredViewAsType(source, R.id.et_recharge, "field 'etRecharge'", EditText.class);
    target.tvRechargeTips = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tips, "field 'tvRechargeTips'", TextView.class);
    // No listener is attached to the submit button here; the activity subscribes to its clicks
    // itself through RxView with a throttle.
    target.tvRechargeSubmit = Utils.findRequiredViewAsType(source, R.id.tv_recharge_submit, "field 'tvRechargeSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMethod = null;
    target.etRecharge = null;
    target.tvRechargeTips = null;
    target.tvRechargeSubmit = null;

    view7f090566.setOnClickListener(null);
    view7f090566 = null;
  }
}
