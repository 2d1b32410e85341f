/*
 * Connects a NewPaySetPwdActivity to its layout: the constructor finds five views by id, including
 * the custom MNPasswordEditText and KeyboardLayout, and stores them in the activity's fields,
 * failing if any is missing or of another type. unbind clears them again.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity.payset;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.KeyboardLayout;
import com.norvevia.sellauction.widget.MNPasswordEditText;

public class NewPaySetPwdActivity_ViewBinding implements Unbinder {
  private NewPaySetPwdActivity target;

  /**
   * Searches from the window's decor view, so it works only after the content view is set.
   */
  public NewPaySetPwdActivity_ViewBinding(NewPaySetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPaySetPwdActivity_ViewBinding(NewPaySetPwdActivity target, View source) {
    this.target = target;

    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
    target.tvTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tvTipsContent'", TextView.class);
    target.tvTwoInconsistencies = Utils.findRequiredViewAsType(source, R.id.tv_two_inconsistencies, "field 'tvTwoInconsistencies'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MNPasswordEditText.class);
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
  }

  @Override
  public void unbind() {
    NewPaySetPwdActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipsTitle = null;
    target.tvTipsContent = null;
    target.tvTwoInconsistencies = null;
    target.etPassword = null;
    target.keyboardLayout = null;
  }
}
