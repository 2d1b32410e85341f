/*
 * Connects PayMethodDialogFragment1's view fields to the views of its inflated layout and routes
 * clicks on iv_cancel and tv_submit_pay to the fragment's onClick. unbind reverses all of this,
 * and may run only once.
 */
package com.norvevia.sellauction.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.CountDownTextView;

public class PayMethodDialogFragment1_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind call is detected.
   */
  private PayMethodDialogFragment1 target;

  /**
   * Kept only so unbind can remove the click listeners it set on these two views.
   */
  private View ivCancelView;

  private View tvSubmitPayView;

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws here, with a message
   * naming the field, instead of leaving a null field.
   */
  public PayMethodDialogFragment1_ViewBinding(PayMethodDialogFragment1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to onClick,
    // which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.mCountDownTextview = Utils.findRequiredViewAsType(source, R.id.m_count_down_textview, "field 'mCountDownTextview'", CountDownTextView.class);
    target.rvSelectPay = Utils.findRequiredViewAsType(source, R.id.rv_select_pay, "field 'rvSelectPay'", RecyclerView.class);
    target.ivPayLogo = Utils.findRequiredViewAsType(source, R.id.iv_pay_logo, "field 'ivPayLogo'", ImageView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.ivPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_pay_select, "field 'ivPaySelect'", ImageView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_pay, "field 'tvSubmitPay' and method 'onClick'");
    target.tvSubmitPay = Utils.castView(view, R.id.tv_submit_pay, "field 'tvSubmitPay'", TextView.class);
    tvSubmitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tvPoundage'", TextView.class);
  }

  @Override
  public void unbind() {
    PayMethodDialogFragment1 target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvAllPrice = null;
    target.mCountDownTextview = null;
    target.rvSelectPay = null;
    target.ivPayLogo = null;
    target.tvPayTitle = null;
    target.ivPaySelect = null;
    target.llIntegral = null;
    target.tvSubmitPay = null;
    target.tvPoundage = null;

    // Listeners are detached so the views no longer hold this binding or the fragment.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvSubmitPayView.setOnClickListener(null);
    tvSubmitPayView = null;
  }
}
