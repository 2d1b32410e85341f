/*
 * Binds the submit TextView into DataVerificationActivity and nulls it when unbound. A second
 * unbind throws.
 */
package com.norvevia.sellauction.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

/** 资料审核
 *
 */

public class DataVerificationActivity_ViewBinding implements Unbinder {
  private DataVerificationActivity target;

  @UiThread
  public DataVerificationActivity_ViewBinding(DataVerificationActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataVerificationActivity_ViewBinding(DataVerificationActivity target, View source) {
    this.target = target;

    // Fails fast if the layout lacks tv_submit or it is not a TextView.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataVerificationActivity target = this.target;
    // Clearing target first makes a repeat unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
  }
}
