/*
 * Connects the update-password and find-password text views of a PayPasswordSetActivity so that a
 * tap on either one is passed to the activity's single onClick method. The constructor looks both
 * views up under a source view, and unbind later detaches their listeners. Calling the
 * one-argument constructor searches the whole window's decor view. unbind may run only once per
 * binding.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity.payset;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class PayPasswordSetActivity_ViewBinding implements Unbinder {
  private PayPasswordSetActivity target;

  /**
   * Kept only so that unbind can clear this view's click listener.
   */
  private View tvUpdatePasswordView;

  private View tvFindPasswordView;

  public PayPasswordSetActivity_ViewBinding(PayPasswordSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordSetActivity_ViewBinding(final PayPasswordSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_update_password, "method 'onClick'");
    tvUpdatePasswordView = view;
    // Both views share the activity's onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_password, "method 'onClick'");
    tvFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled below, so a second unbind always throws here instead of failing on the null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvUpdatePasswordView.setOnClickListener(null);
    tvUpdatePasswordView = null;
    tvFindPasswordView.setOnClickListener(null);
    tvFindPasswordView = null;
  }
}
