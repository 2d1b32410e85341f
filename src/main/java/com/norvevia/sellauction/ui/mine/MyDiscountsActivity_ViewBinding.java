/*
 * Looks up rv_data in the activity's decor view and assigns it to discountsRv; unbind clears that
 * field again.
 */
package com.norvevia.sellauction.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class MyDiscountsActivity_ViewBinding implements Unbinder {
  private MyDiscountsActivity target;

  public MyDiscountsActivity_ViewBinding(MyDiscountsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDiscountsActivity_ViewBinding(MyDiscountsActivity target, View source) {
    this.target = target;

    // Throws if rv_data is missing or is not a RecyclerView.
    target.discountsRv = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'discountsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDiscountsActivity target = this.target;
    // Unbinding works once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountsRv = null;
  }
}
