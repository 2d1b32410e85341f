/*
 * Binds the web page's container view into BannerWVActivity and clears it again on unbind.
 */
package com.norvevia.sellauction.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

/**
 * 轮推公告WebView
 */

public class BannerWVActivity_ViewBinding implements Unbinder {
  private BannerWVActivity target;

  @UiThread
  public BannerWVActivity_ViewBinding(BannerWVActivity target) {
    // Uses the window's decor view as the root for view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerWVActivity_ViewBinding(BannerWVActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a LinearLayout.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerWVActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
  }
}
