/*
 * Connects PayMethodDialogFragment's view fields to the views of its layout by id and sends clicks
 * on iv_cancel and tv_submit_pay to its onClick. unbind clears everything again and can run only
 * once.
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

public class PayMethodDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  private PayMethodDialogFragment target;

  /**
   * Both clickable views are stored so their listeners can be removed later.
   */
  private View ivCancelView;

  private View tvSubmitPayView;

  /**
   * Lookups are strict: an absent id or an unexpected view type throws at once, naming the field
   * involved.
   */
  public PayMethodDialogFragment_ViewBinding(PayMethodDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // Repeated fast clicks are filtered by the debouncing listener; the one that passes reaches
    // onClick with the clicked view.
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
    PayMethodDialogFragment target = this.target;
    // Calling unbind again throws, because target was already cleared.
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

    // Removing the listeners drops the views' reference back to this binding and its fragment.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvSubmitPayView.setOnClickListener(null);
    tvSubmitPayView = null;
  }
}
