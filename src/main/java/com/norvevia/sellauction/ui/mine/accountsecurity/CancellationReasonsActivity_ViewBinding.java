/*
 * Binds CancellationReasonsActivity's two rows to its fields and sends their clicks to its
 * onClick, which switches on the view id; unbind reverses both. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's layout is set.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class CancellationReasonsActivity_ViewBinding implements Unbinder {
  private CancellationReasonsActivity target;

  /**
   * The row views are kept here so unbind can clear their click listeners after the target's
   * fields have been nulled.
   */
  private View view7f0902fd;

  private View view7f0902fe;

  public CancellationReasonsActivity_ViewBinding(CancellationReasonsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancellationReasonsActivity_ViewBinding(final CancellationReasonsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.ll_untie_bank_card, "field 'llUntieBankCard' and method 'onClick'");
    target.llUntieBankCard = Utils.castView(view, R.id.ll_untie_bank_card, "field 'llUntieBankCard'", LinearLayout.class);
    view7f0902fd = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // then forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_untie_id_card, "field 'llUntieIdCard' and method 'onClick'");
    target.llUntieIdCard = Utils.castView(view, R.id.ll_untie_id_card, "field 'llUntieIdCard'", LinearLayout.class);
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationReasonsActivity target = this.target;
    // Because target is nulled on the first call, a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUntieBankCard = null;
    target.llUntieIdCard = null;

    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
  }
}
