/*
 * Looks up the two views used by ShareRewardsActivity in the given root and stores them in its
 * fields, then clears those fields on unbind.
 */
package com.norvevia.sellauction.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

public class ShareRewardsActivity_ViewBinding implements Unbinder {
  private ShareRewardsActivity target;

  public ShareRewardsActivity_ViewBinding(ShareRewardsActivity target) {
    // With no root given, it searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareRewardsActivity_ViewBinding(ShareRewardsActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShareRewardsActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}
