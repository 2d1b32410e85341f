/*
 * Connects MergeOderActivity's five view fields to the views with matching ids under a root view,
 * and clears them again on unbind. Utils.findRequiredViewAsType throws when a view is missing or
 * has another type, so a layout lacking any of these ids fails at bind time rather than at first
 * use.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

public class MergeOderActivity_ViewBinding implements Unbinder {
  private MergeOderActivity target;

  @UiThread
  public MergeOderActivity_ViewBinding(MergeOderActivity target) {
    // With no root given, the activity window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeOderActivity_ViewBinding(MergeOderActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancle_tv, "field 'cancleTv'", TextView.class);
    target.saveData = Utils.findRequiredViewAsType(source, R.id.save_data, "field 'saveData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeOderActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.searchEd = null;
    target.cancleTv = null;
    target.saveData = null;
  }
}
