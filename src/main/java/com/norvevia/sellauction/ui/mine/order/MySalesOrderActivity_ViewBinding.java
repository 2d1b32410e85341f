/*
 * Connects MySalesOrderActivity's indicator and pager fields to the views with matching ids under
 * a root view, throwing at bind time if either is missing or of the wrong type. unbind nulls both
 * fields and throws if run a second time.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;

public class MySalesOrderActivity_ViewBinding implements Unbinder {
  private MySalesOrderActivity target;

  @UiThread
  public MySalesOrderActivity_ViewBinding(MySalesOrderActivity target) {
    // Without an explicit root the window's decor view is searched, so the content layout has to
    // be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySalesOrderActivity_ViewBinding(MySalesOrderActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySalesOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
