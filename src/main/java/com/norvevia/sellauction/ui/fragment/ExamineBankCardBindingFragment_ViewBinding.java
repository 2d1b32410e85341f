/*
 * Assigns the review fragment's rvData from the layout by id, throwing if the view is absent or
 * not a RecyclerView, and nulls it on unbind. A second call to unbind throws
 * IllegalStateException.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class ExamineBankCardBindingFragment_ViewBinding implements Unbinder {
  private ExamineBankCardBindingFragment target;

  public ExamineBankCardBindingFragment_ViewBinding(ExamineBankCardBindingFragment target,
      View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamineBankCardBindingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
