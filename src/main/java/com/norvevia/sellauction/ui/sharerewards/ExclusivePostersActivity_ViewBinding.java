/*
 * Binds ExclusivePostersActivity.ivPoster to the iv_poster view and nulls it on unbind. The lookup
 * throws at bind time if the id is missing or the view is not an ImageView. A second unbind throws
 * because target is already cleared.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class ExclusivePostersActivity_ViewBinding implements Unbinder {
  private ExclusivePostersActivity target;

  public ExclusivePostersActivity_ViewBinding(ExclusivePostersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExclusivePostersActivity_ViewBinding(ExclusivePostersActivity target, View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExclusivePostersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
  }
}
