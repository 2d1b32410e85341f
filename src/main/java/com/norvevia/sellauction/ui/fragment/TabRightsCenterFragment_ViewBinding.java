package com.norvevia.sellauction.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

/**
 * Binds the rights-center tab's views and routes its five tappable views to onClick.
 */
public class TabRightsCenterFragment_ViewBinding implements Unbinder {
  private TabRightsCenterFragment target;

  private View[] clickViews;

  @UiThread
  public TabRightsCenterFragment_ViewBinding(final TabRightsCenterFragment target, View source) {
    this.target = target;

    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    target.tvGetPoints = Utils.findRequiredViewAsType(source, R.id.tv_get_points, "field 'tvGetPoints' and method 'onClick'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'", ImageView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.fragmentStatusBarTop = Utils.findRequiredView(source, R.id.fragment_status_bar_top, "field 'fragmentStatusBarTop'");
    target.tvRewardsTitle = Utils.findRequiredViewAsType(source, R.id.tv_rewards_title, "field 'tvRewardsTitle'", TextView.class);
    target.llTopBase = Utils.findRequiredViewAsType(source, R.id.ll_top_base, "field 'llTopBase'", LinearLayout.class);
    target.tvSignInPoints = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_points, "field 'tvSignInPoints' and method 'onClick'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvPointsRecord = Utils.findRequiredViewAsType(source, R.id.tv_points_record, "field 'tvPointsRecord' and method 'onClick'", TextView.class);
    target.tvTransferPoints = Utils.findRequiredViewAsType(source, R.id.tv_transfer_points, "field 'tvTransferPoints' and method 'onClick'", TextView.class);
    target.tvAllIntegral = Utils.findRequiredViewAsType(source, R.id.tv_all_integral, "field 'tvAllIntegral'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    clickViews = new View[]{target.tvPointsRecord, target.tvGetPoints, target.tvSignInPoints,
        target.tvTransferPoints, target.ivMessage};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRightsCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentStatusBar = null;
    target.tvGetPoints = null;
    target.ivMessage = null;
    target.rvData = null;
    target.nestedScrollView = null;
    target.fragmentStatusBarTop = null;
    target.tvRewardsTitle = null;
    target.llTopBase = null;
    target.tvSignInPoints = null;
    target.tvAllPrice = null;
    target.tvPointsRecord = null;
    target.tvTransferPoints = null;
    target.tvAllIntegral = null;
    target.rlContent = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
