/*
 * Looks up the list and submit button in the activity's layout, casts them, and assigns them to
 * its fields; unbind nulls them again.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class UntieIdCardActivity_ViewBinding implements Unbinder {
  private UntieIdCardActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set.
   */
  public UntieIdCardActivity_ViewBinding(UntieIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UntieIdCardActivity_ViewBinding(UntieIdCardActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  /**
   * A second call throws, because target is cleared on the first.
   */
  @Override
  public void unbind() {
    UntieIdCardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvData = null;
    target.tvSubmit = null;
  }
}
