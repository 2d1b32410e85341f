/*
 * Binds the views of a personal-center fragment's layout to that fragment's fields, and sends
 * clicks on fourteen of those views to the fragment's one onClick(View) method. The constructor
 * looks up each id in the source view and casts it to the field's type. It also keeps each
 * clickable view in a private field here, so that unbind() can later detach that view's listener.
 * unbind() may run only once: it clears the target reference, nulls every bound field on the
 * fragment, then removes and forgets each listener.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.CircleImageView;

/**
 * Implements Unbinder so the fragment can release everything bound here with one unbind() call
 * when its views go away.
 */
public class TabPersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats a null value here as proof that it
   * has already run.
   */
  private TabPersonalCenterFragment target;

  /**
   * The clickable views are kept apart from the fragment's typed fields because unbind() nulls
   * those fields first. It then still needs these references to clear each listener.
   */
  private View ivMyMessageView;
  private View ivMySettingView;
  private View tvUserNameView;
  private View tvRegistrationTimeView;
  private View tvMembershipLevelView;
  private View rlMembershipLevelView;
  private View llMembershipLevelView;
  private View llGoLoginView;
  private View rlGoWithdrawalView;
  private View tvPermanentTemporaryView;
  private View tvToObtainView;
  private View ivToObtainView;
  private View llMyBuyOrderView;
  private View llMySellOrderView;

  /**
   * source is the inflated root view. Each required lookup throws if the id is absent or the cast
   * fails, and the quoted text names the binding in the error. A layout missing any of these ids
   * therefore fails here, not on first use.
   */
  public TabPersonalCenterFragment_ViewBinding(final TabPersonalCenterFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup. It holds the untyped View so the same object can be cast
    // into the fragment field and also stored for unbind().
    View view;
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    target.fragmentStatusBarTop = Utils.findRequiredView(source, R.id.fragment_status_bar_top, "field 'fragmentStatusBarTop'");
    // For clickable ids the untyped lookup comes first and castView narrows it afterwards. The
    // description mentions both the field and the method, so a failure names both bindings.
    view = Utils.findRequiredView(source, R.id.iv_my_message, "field 'ivMyMessage' and method 'onClick'");
    target.ivMyMessage = Utils.castView(view, R.id.iv_my_message, "field 'ivMyMessage'", ImageView.class);
    ivMyMessageView = view;
    // The debouncing listener filters rapid repeated clicks before it calls doClick. Each
    // anonymous listener captures target, which is why unbind() must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views forward to the same fragment method. Passing v lets that method tell
        // the views apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "field 'ivMySetting' and method 'onClick'");
    target.ivMySetting = Utils.castView(view, R.id.iv_my_setting, "field 'ivMySetting'", ImageView.class);
    ivMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which looks up and casts in one step and
    // keeps no local reference, since no listener has to be removed later.
    target.rlBaseTop = Utils.findRequiredViewAsType(source, R.id.rl_base_top, "field 'rlBaseTop'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClick'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_time, "field 'tvRegistrationTime' and method 'onClick'");
    target.tvRegistrationTime = Utils.castView(view, R.id.tv_registration_time, "field 'tvRegistrationTime'", TextView.class);
    tvRegistrationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMembershipLevelTips = Utils.findRequiredViewAsType(source, R.id.tv_membership_level_tips, "field 'tvMembershipLevelTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_membership_level, "field 'tvMembershipLevel' and method 'onClick'");
    target.tvMembershipLevel = Utils.castView(view, R.id.tv_membership_level, "field 'tvMembershipLevel'", TextView.class);
    tvMembershipLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_membership_level, "field 'rlMembershipLevel' and method 'onClick'");
    target.rlMembershipLevel = Utils.castView(view, R.id.rl_membership_level, "field 'rlMembershipLevel'", RelativeLayout.class);
    rlMembershipLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_membership_level, "field 'llMembershipLevel' and method 'onClick'");
    target.llMembershipLevel = Utils.castView(view, R.id.ll_membership_level, "field 'llMembershipLevel'", LinearLayout.class);
    llMembershipLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_login, "field 'llGoLogin' and method 'onClick'");
    // The field is typed RelativeLayout, so the element with this id must be a RelativeLayout or
    // castView throws, whatever the id's prefix suggests.
    target.llGoLogin = Utils.castView(view, R.id.ll_go_login, "field 'llGoLogin'", RelativeLayout.class);
    llGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPermanentQuota = Utils.findRequiredViewAsType(source, R.id.tv_permanent_quota, "field 'tvPermanentQuota'", TextView.class);
    target.goWithdrawalArrow = Utils.findRequiredViewAsType(source, R.id.go_withdrawal_arrow, "field 'goWithdrawalArrow'", ImageView.class);
    // The withdrawal row is clickable, but its arrow image bound just above is not, so only the
    // row reaches onClick.
    view = Utils.findRequiredView(source, R.id.rl_go_withdrawal, "field 'rlGoWithdrawal' and method 'onClick'");
    target.rlGoWithdrawal = Utils.castView(view, R.id.rl_go_withdrawal, "field 'rlGoWithdrawal'", RelativeLayout.class);
    rlGoWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_permanent_temporary, "field 'tvPermanentTemporary' and method 'onClick'");
    target.tvPermanentTemporary = Utils.castView(view, R.id.tv_permanent_temporary, "field 'tvPermanentTemporary'", TextView.class);
    tvPermanentTemporaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_obtain, "field 'tvToObtain' and method 'onClick'");
    target.tvToObtain = Utils.castView(view, R.id.tv_to_obtain, "field 'tvToObtain'", TextView.class);
    tvToObtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_obtain, "field 'ivToObtain' and method 'onClick'");
    target.ivToObtain = Utils.castView(view, R.id.iv_to_obtain, "field 'ivToObtain'", ImageView.class);
    ivToObtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The buy and sell order rows are clickable. The dividing lines and lists bound next to them
    // are plain fields.
    view = Utils.findRequiredView(source, R.id.ll_my_buy_order, "field 'llMyBuyOrder' and method 'onClick'");
    target.llMyBuyOrder = Utils.castView(view, R.id.ll_my_buy_order, "field 'llMyBuyOrder'", LinearLayout.class);
    llMyBuyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMyDividingLine = Utils.findRequiredViewAsType(source, R.id.iv_my_dividing_line, "field 'ivMyDividingLine'", ImageView.class);
    // The lists are only bound here. Their layout managers and adapters are the fragment's own
    // job.
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_sell_order, "field 'llMySellOrder' and method 'onClick'");
    target.llMySellOrder = Utils.castView(view, R.id.ll_my_sell_order, "field 'llMySellOrder'", LinearLayout.class);
    llMySellOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSellDividingLine = Utils.findRequiredViewAsType(source, R.id.iv_sell_dividing_line, "field 'ivSellDividingLine'", ImageView.class);
    target.rvMySalesList = Utils.findRequiredViewAsType(source, R.id.rv_my_sales_list, "field 'rvMySalesList'", RecyclerView.class);
    target.rvFunctionMenu = Utils.findRequiredViewAsType(source, R.id.rv_function_menu, "field 'rvFunctionMenu'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the field can be nulled first and the
    // fragment's fields still reset through the local.
    TabPersonalCenterFragment target = this.target;
    // A second unbind() call throws here instead of failing later with a null dereference on the
    // listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment holds no references into the view hierarchy. Fragment code
    // that reads these fields after unbind() gets null.
    target.fragmentStatusBar = null;
    target.fragmentStatusBarTop = null;
    target.ivMyMessage = null;
    target.ivMySetting = null;
    target.rlBaseTop = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvRegistrationTime = null;
    target.tvMembershipLevelTips = null;
    target.tvMembershipLevel = null;
    target.rlMembershipLevel = null;
    target.llMembershipLevel = null;
    target.llGoLogin = null;
    target.tvPermanentQuota = null;
    target.goWithdrawalArrow = null;
    target.rlGoWithdrawal = null;
    target.tvPermanentTemporary = null;
    target.tvToObtain = null;
    target.ivToObtain = null;
    target.llMyBuyOrder = null;
    target.ivMyDividingLine = null;
    target.rvMyOrder = null;
    target.llMySellOrder = null;
    target.ivSellDividingLine = null;
    target.rvMySalesList = null;
    target.rvFunctionMenu = null;
    target.nestedScrollView = null;

    // Each listener is removed as well as forgotten. The view otherwise keeps an anonymous
    // listener that holds the fragment, and later clicks would still reach onClick.
    ivMyMessageView.setOnClickListener(null);
    ivMyMessageView = null;
    ivMySettingView.setOnClickListener(null);
    ivMySettingView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvRegistrationTimeView.setOnClickListener(null);
    tvRegistrationTimeView = null;
    tvMembershipLevelView.setOnClickListener(null);
    tvMembershipLevelView = null;
    rlMembershipLevelView.setOnClickListener(null);
    rlMembershipLevelView = null;
    llMembershipLevelView.setOnClickListener(null);
    llMembershipLevelView = null;
    llGoLoginView.setOnClickListener(null);
    llGoLoginView = null;
    rlGoWithdrawalView.setOnClickListener(null);
    rlGoWithdrawalView = null;
    tvPermanentTemporaryView.setOnClickListener(null);
    tvPermanentTemporaryView = null;
    tvToObtainView.setOnClickListener(null);
    tvToObtainView = null;
    ivToObtainView.setOnClickListener(null);
    ivToObtainView = null;
    llMyBuyOrderView.setOnClickListener(null);
    llMyBuyOrderView = null;
    llMySellOrderView.setOnClickListener(null);
    llMySellOrderView = null;
  }
}
