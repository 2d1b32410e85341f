/*
 * Binds TurnOnDialogFragment's views by id and sends clicks from the integral row, the agreement
 * row, cancel and submit to the fragment's single onClick, which switches on the view id. The
 * constructor assigns every annotated field and keeps the four clickable views so that unbind can
 * clear both their listeners and the fragment's references. Each lookup is required, so a layout
 * missing one of these ids fails at bind time instead of leaving a null field.
 */
package com.norvevia.sellauction.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

/**
 * Created when the fragment's initView calls ButterKnife.bind(this, mRootView).
 */
public class TurnOnDialogFragment_ViewBinding implements Unbinder {
  private TurnOnDialogFragment target;

  /**
   * Kept so that unbind can detach the listener; the same view is also stored in the fragment's
   * field.
   */
  private View llUseIntegralView;

  private View llAgreementView;

  private View tvCancelView;

  private View tvSubmitView;

  public TurnOnDialogFragment_ViewBinding(TurnOnDialogFragment target, View source) {
    this.target = target;

    target.tvAuctionCommission = Utils.findRequiredViewAsType(source, R.id.tv_auction_commission, "field 'tvAuctionCommission'", TextView.class);
    target.tvTurnPrice = Utils.findRequiredViewAsType(source, R.id.tv_turn_price, "field 'tvTurnPrice'", TextView.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    target.ivUseIntegral = Utils.findRequiredViewAsType(source, R.id.iv_use_integral, "field 'ivUseIntegral'", ImageView.class);
    target.tvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tvUseIntegral'", TextView.class);
    View view;
    // Each click listener is a DebouncingOnClickListener, which suppresses rapid repeat clicks
    // across the bound views, in addition to the fragment's own fast-click check.
    view = Utils.findRequiredView(source, R.id.ll_use_integral, "field 'llUseIntegral' and method 'onClick'");
    target.llUseIntegral = Utils.castView(view, R.id.ll_use_integral, "field 'llUseIntegral'", LinearLayout.class);
    llUseIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onClick'");
    target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TurnOnDialogFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuctionCommission = null;
    target.tvTurnPrice = null;
    target.tvProportion = null;
    target.ivUseIntegral = null;
    target.tvUseIntegral = null;
    target.llUseIntegral = null;
    target.ivAgreement = null;
    target.tvAgreement = null;
    target.llAgreement = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.llContent = null;

    // Listeners are removed so the views no longer call back into the fragment after unbinding.
    llUseIntegralView.setOnClickListener(null);
    llUseIntegralView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
