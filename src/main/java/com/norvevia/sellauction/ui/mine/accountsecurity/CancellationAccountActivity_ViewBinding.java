/*
 * Looks up the three text views used by CancellationAccountActivity and stores them in its fields.
 * No click listeners are attached here, because the submit tap and the agreement link are wired in
 * the activity itself. unbind nulls the fields once.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class CancellationAccountActivity_ViewBinding implements Unbinder {
  private CancellationAccountActivity target;

  /**
   * Uses the activity's decor view as the root to search.
   */
  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target, View source) {
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvUserLogoutAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_logout_agreement, "field 'tvUserLogoutAgreement'", TextView.class);
    target.tvTipsMessage = Utils.findRequiredViewAsType(source, R.id.tv_tips_message, "field 'tvTipsMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    CancellationAccountActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvUserLogoutAgreement = null;
    target.tvTipsMessage = null;
  }
}
