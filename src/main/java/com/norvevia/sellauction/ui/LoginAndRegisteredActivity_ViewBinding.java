/*
 * Binds the top layout, tab indicator and pager into LoginAndRegisteredActivity and nulls them on
 * unbind. Each lookup throws if the view is missing or has another type.
 */
package com.norvevia.sellauction.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;

/**
 * 登录/注册
 */

public class LoginAndRegisteredActivity_ViewBinding implements Unbinder {
  private LoginAndRegisteredActivity target;

  @UiThread
  public LoginAndRegisteredActivity_ViewBinding(LoginAndRegisteredActivity target) {
    // Looks up all three views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAndRegisteredActivity_ViewBinding(LoginAndRegisteredActivity target, View source) {
    this.target = target;

    target.rlLoginTop = Utils.findRequiredViewAsType(source, R.id.rl_login_top, "field 'rlLoginTop'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // initViews uses viewPager right after binding, so this lookup must succeed.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAndRegisteredActivity target = this.target;
    // A repeat unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoginTop = null;
    target.magicIndicator = null;
    // After unbind, any later use of viewPager, such as in the tab click handler or a LoginEvent,
    // sees null.
    target.viewPager = null;
  }
}
