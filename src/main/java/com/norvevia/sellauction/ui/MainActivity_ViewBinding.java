/*
 * Looks up the three views named by MainActivity's @BindView fields, in the window's decor view by
 * default, and assigns them; unbind sets those fields back to null and may run only once.
 */
package com.norvevia.sellauction.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.homeMainContent = Utils.findRequiredViewAsType(source, R.id.home_main_content, "field 'homeMainContent'", LinearLayout.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", MagicIndicator.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeMainContent = null;
    target.mainTab = null;
    target.container = null;
  }
}
