/*
 * Wires ReceivingAddressActivity's view fields to views found by id in a source view. Clicks on
 * ll_add_address go through a debouncing listener to target.onClick. The one-argument constructor
 * uses the window's decor view as the source. unbind clears the five fields and the listener, and
 * a second call throws.
 */
package com.norvevia.sellauction.ui.mine.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.SlideRecyclerView;

public class ReceivingAddressActivity_ViewBinding implements Unbinder {
  private ReceivingAddressActivity target;

  /**
   * Keeps the ll_add_address view so unbind can remove its click listener.
   */
  private View view7f0902a3;

  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingAddressActivity_ViewBinding(final ReceivingAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SlideRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewEmptyNoDataImg = Utils.findRequiredViewAsType(source, R.id.view_empty_no_data_img, "field 'viewEmptyNoDataImg'", ImageView.class);
    target.viewEmptyNoDataTxt = Utils.findRequiredViewAsType(source, R.id.view_empty_no_data_txt, "field 'viewEmptyNoDataTxt'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // This view is looked up only to receive a click listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "method 'onClick'");
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivingAddressActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.viewEmptyNoDataImg = null;
    target.viewEmptyNoDataTxt = null;
    target.llEmpty = null;

    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
  }
}
