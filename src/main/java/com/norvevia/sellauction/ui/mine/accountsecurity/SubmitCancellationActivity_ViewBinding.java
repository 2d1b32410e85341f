/*
 * Binds SubmitCancellationActivity's submit and cancel views to the layout and sets them back to
 * null on unbind. The one-argument constructor looks them up in the window's decor view.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class SubmitCancellationActivity_ViewBinding implements Unbinder {
  private SubmitCancellationActivity target;

  public SubmitCancellationActivity_ViewBinding(SubmitCancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Either lookup fails if its id is missing from the layout or the view found is not a TextView.
   */
  public SubmitCancellationActivity_ViewBinding(SubmitCancellationActivity target, View source) {
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitCancellationActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvCancel = null;
  }
}
