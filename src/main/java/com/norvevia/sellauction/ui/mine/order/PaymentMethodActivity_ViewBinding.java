/*
 * Finds PaymentMethodActivity's eight bound views by id inside a source view, stores them on the
 * activity, and wires the iv_cancel view's click to the activity's onClick; unbind reverses this.
 * Only iv_cancel is clickable, so it alone is also kept in a private field for listener removal.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  private PaymentMethodActivity target;

  /**
   * Kept only so that unbind can detach the click listener from iv_cancel.
   */
  private View view7f090214;

  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws, naming the field, when the id is missing from the layout;
    // castView likewise throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view7f090214 = view;
    // Forwards debounced taps to onClick, where iv_cancel finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.rvSelectPay = Utils.findRequiredViewAsType(source, R.id.rv_select_pay, "field 'rvSelectPay'", RecyclerView.class);
    target.ivPayLogo = Utils.findRequiredViewAsType(source, R.id.iv_pay_logo, "field 'ivPayLogo'", ImageView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.ivPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_pay_select, "field 'ivPaySelect'", ImageView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.tvSubmitPay = Utils.findRequiredViewAsType(source, R.id.tv_submit_pay, "field 'tvSubmitPay'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentMethodActivity target = this.target;
    // Unbinding a second time throws, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvAllPrice = null;
    target.rvSelectPay = null;
    target.ivPayLogo = null;
    target.tvPayTitle = null;
    target.ivPaySelect = null;
    target.llIntegral = null;
    target.tvSubmitPay = null;

    // The listener captures the target, so it is removed here to stop the view from holding on to
    // the activity.
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
