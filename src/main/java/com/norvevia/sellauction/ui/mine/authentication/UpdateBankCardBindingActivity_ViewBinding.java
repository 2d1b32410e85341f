/*
 * Attaches an UpdateBankCardBindingActivity to its views. The list is looked up and cast, and both
 * action text views are found, stored and given debounced listeners. Both listeners forward to the
 * activity's single onClick, which tells them apart by view id. unbind nulls the three fields and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class UpdateBankCardBindingActivity_ViewBinding implements Unbinder {
  private UpdateBankCardBindingActivity target;

  /**
   * Both view references are kept only so unbind can clear their listeners.
   */
  private View view7f0904c7;

  private View view7f0904a2;

  public UpdateBankCardBindingActivity_ViewBinding(UpdateBankCardBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateBankCardBindingActivity_ViewBinding(final UpdateBankCardBindingActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the inflated layout. A layout change
    // that drops one of these views therefore fails at bind time, not at first use.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_bank_card, "field 'tvCancelBankCard' and method 'onClick'");
    target.tvCancelBankCard = Utils.castView(view, R.id.tv_cancel_bank_card, "field 'tvCancelBankCard'", TextView.class);
    view7f0904c7 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick, which keeps a
    // double tap on add from opening the binding screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card, "field 'tvAddBankCard' and method 'onClick'");
    target.tvAddBankCard = Utils.castView(view, R.id.tv_add_bank_card, "field 'tvAddBankCard'", TextView.class);
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateBankCardBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvCancelBankCard = null;
    target.tvAddBankCard = null;

    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
  }
}
