/*
 * Connects TurnOnMethodDialogFragment's fields to views in the given root view and sends clicks on
 * the cancel and submit views to target.onClick through debouncing listeners. unbind clears every
 * field and listener, and it may run only once.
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

public class TurnOnMethodDialogFragment_ViewBinding implements Unbinder {
  private TurnOnMethodDialogFragment target;

  private View ivCancelView;

  private View tvSubmitPayView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or has
   * the wrong type, so the layout and the fields must stay in step.
   */
  public TurnOnMethodDialogFragment_ViewBinding(TurnOnMethodDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    // The clickable views are kept here because unbind must detach their listeners after the
    // target's fields are cleared.
    ivCancelView = view;
    // DebouncingOnClickListener ignores quick repeat clicks before doClick runs, on top of the
    // fragment's own fast-click check.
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
    view = Utils.findRequiredView(source, R.id.tv_submit_pay, "field 'tvSubmitPay' and method 'onClick'");
    target.tvSubmitPay = Utils.castView(view, R.id.tv_submit_pay, "field 'tvSubmitPay'", TextView.class);
    tvSubmitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.m_count_down_textview, "field 'mCountDownTextView'", CountDownTextView.class);
  }

  @Override
  public void unbind() {
    TurnOnMethodDialogFragment target = this.target;
    // A second unbind throws, since target is set to null on the first call.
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
    target.mCountDownTextView = null;

    // Removing the listeners releases the anonymous classes that still hold the fragment.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvSubmitPayView.setOnClickListener(null);
    tvSubmitPayView = null;
  }
}
