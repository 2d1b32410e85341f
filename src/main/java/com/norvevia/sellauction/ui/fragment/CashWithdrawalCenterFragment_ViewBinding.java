/*
 * Assigns the withdrawal list fragment's three view fields from the layout by id and clears them
 * again on unbind. Each lookup throws if its id is absent or the view has another type. unbind
 * nulls target on the first call, so calling it a second time throws IllegalStateException.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

public class CashWithdrawalCenterFragment_ViewBinding implements Unbinder {
  private CashWithdrawalCenterFragment target;

  public CashWithdrawalCenterFragment_ViewBinding(CashWithdrawalCenterFragment target,
      View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashWithdrawalCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.llItem = null;
  }
}
