/*
 * Binds the home tab's views into the fields of a TabHomeFragment and sends clicks on the
 * rewards-message icon and the scan icon to its onClick, then reverses all of it in unbind. The
 * constructor looks up each view by resource id under source, and every lookup is required, so a
 * layout missing any id fails at bind time instead of leaving a null field. The two clickable
 * views are kept in fields so unbind can later detach their listeners. Each binding can be unbound
 * only once.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.banner.MZBannerView;

public class TabHomeFragment_ViewBinding implements Unbinder {
  private TabHomeFragment target;

  /**
   * Holds the rewards-message icon so unbind can remove its click listener.
   */
  private View view7f09024e;

  /**
   * Holds the scan icon for the same reason.
   */
  private View view7f090231;

  /**
   * source must be the inflated root that contains every id below.
   */
  public TabHomeFragment_ViewBinding(final TabHomeFragment target, View source) {
    this.target = target;

    View view;
    // Kept as a plain View, so unlike the other lookups there is no type check.
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
    target.rvHomeList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rvHomeList'", RecyclerView.class);
    target.rvUtilList = Utils.findRequiredViewAsType(source, R.id.rv_util_list, "field 'rvUtilList'", RecyclerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.vfNoticeContent = Utils.findRequiredViewAsType(source, R.id.vf_notice_content, "field 'vfNoticeContent'", ViewFlipper.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.vfSearch = Utils.findRequiredViewAsType(source, R.id.vf_search, "field 'vfSearch'", ViewFlipper.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    // The description names the target method and appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_rewards_message, "method 'onClick'");
    view7f09024e = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // finished posting, so fast taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both icons share one onClick, which has to tell them apart by the clicked view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_scan, "method 'onClick'");
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TabHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind throw instead of nulling fields again.
    this.target = null;

    target.fragmentStatusBar = null;
    target.homeBanner = null;
    target.rvHomeList = null;
    target.rvUtilList = null;
    target.llBanner = null;
    target.ivNotice = null;
    target.vfNoticeContent = null;
    target.llContent = null;
    target.vfSearch = null;
    target.refreshLayout = null;
    target.searchEd = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
  }
}
