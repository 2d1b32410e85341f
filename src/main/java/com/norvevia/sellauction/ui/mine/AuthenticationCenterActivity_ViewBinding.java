/*
 * Binds AuthenticationCenterActivity's views by id from a root view and wires eight of them to the
 * activity's onClick through debouncing listeners. Each clickable view is also kept in a field of
 * its own, so unbind can remove its listener after the activity's fields are cleared. The
 * constructor must run after the content layout is in place, because every lookup is required.
 */
package com.norvevia.sellauction.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class AuthenticationCenterActivity_ViewBinding implements Unbinder {
  private AuthenticationCenterActivity target;

  /**
   * Kept only so that unbind can detach the listener; the seven View fields below follow the same
   * pattern.
   */
  private View ivBackView;

  private View tvIdCardCertificationView;

  private View tvIdCardCreviewedView;

  private View llIdCardView;

  private View tvBankCardCreviewView;

  private View tvBankCardCreviewedView;

  private View llMessageView;

  private View llBankCardView;

  public AuthenticationCenterActivity_ViewBinding(AuthenticationCenterActivity target) {
    // With no root given, views are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationCenterActivity_ViewBinding(AuthenticationCenterActivity target,
      View source) {
    this.target = target;

    // The description string is used in the error raised when the id is missing from the layout.
    // castView uses it in the same way when a view has the wrong type.
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    View view;
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener calls onClick on the constructor's target argument, not on the field, so it
    // keeps the activity reachable until unbind removes it. DebouncingOnClickListener drops quick
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are only looked up and cast.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_id_card_certification, "field 'tvIdCardCertification' and method 'onClick'");
    target.tvIdCardCertification = Utils.castView(view, R.id.tv_id_card_certification, "field 'tvIdCardCertification'", TextView.class);
    tvIdCardCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvIdCardReview and tvBankCardReview get no listener, so tapping the in-review labels does
    // nothing.
    target.tvIdCardReview = Utils.findRequiredViewAsType(source, R.id.tv_id_card_review, "field 'tvIdCardReview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_id_card_creviewed, "field 'tvIdCardCreviewed' and method 'onClick'");
    target.tvIdCardCreviewed = Utils.castView(view, R.id.tv_id_card_creviewed, "field 'tvIdCardCreviewed'", TextView.class);
    tvIdCardCreviewedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Setting the listener makes this row clickable; the activity turns that off again after
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_id_card, "field 'llIdCard' and method 'onClick'");
    target.llIdCard = Utils.castView(view, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    llIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card_creview, "field 'tvBankCardCreview' and method 'onClick'");
    target.tvBankCardCreview = Utils.castView(view, R.id.tv_bank_card_creview, "field 'tvBankCardCreview'", TextView.class);
    tvBankCardCreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankCardReview = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_review, "field 'tvBankCardReview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_card_creviewed, "field 'tvBankCardCreviewed' and method 'onClick'");
    target.tvBankCardCreviewed = Utils.castView(view, R.id.tv_bank_card_creviewed, "field 'tvBankCardCreviewed'", TextView.class);
    tvBankCardCreviewedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard' and method 'onClick'");
    target.llBankCard = Utils.castView(view, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
    llBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationCenterActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. Listener removal below relies on the saved View
    // fields, because the target's fields are already null by then.
    target.fragmentStatusBar = null;
    target.ivBack = null;
    target.ivTitle = null;
    target.ivMessage = null;
    target.baseTitlebar = null;
    target.tvIdCardCertification = null;
    target.tvIdCardReview = null;
    target.tvIdCardCreviewed = null;
    target.llIdCard = null;
    target.tvBankCardCreview = null;
    target.tvBankCardReview = null;
    target.tvBankCardCreviewed = null;
    target.llMessage = null;
    target.llBankCard = null;

    // Removing each listener drops that view's reference to the activity, which the anonymous
    // listener held.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvIdCardCertificationView.setOnClickListener(null);
    tvIdCardCertificationView = null;
    tvIdCardCreviewedView.setOnClickListener(null);
    tvIdCardCreviewedView = null;
    llIdCardView.setOnClickListener(null);
    llIdCardView = null;
    tvBankCardCreviewView.setOnClickListener(null);
    tvBankCardCreviewView = null;
    tvBankCardCreviewedView.setOnClickListener(null);
    tvBankCardCreviewedView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llBankCardView.setOnClickListener(null);
    llBankCardView = null;
  }
}
