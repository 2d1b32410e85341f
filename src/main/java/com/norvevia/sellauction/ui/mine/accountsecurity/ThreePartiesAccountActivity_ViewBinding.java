/*
 * Connects the activity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each id under the given root and casts it to the field's type. The three
 * rows get a debouncing listener that forwards to the activity's onClick, so rapid repeat taps are
 * dropped. unbind undoes all of this exactly once.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class ThreePartiesAccountActivity_ViewBinding implements Unbinder {
  private ThreePartiesAccountActivity target;

  private View view7f090304;

  private View view7f0902a8;

  private View view7f0902bb;

  /**
   * With only the activity given, the lookup root is the window's decor view, so the layout must
   * already be set.
   */
  public ThreePartiesAccountActivity_ViewBinding(ThreePartiesAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreePartiesAccountActivity_ViewBinding(final ThreePartiesAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.ll_we_chat, "field 'llWeChat' and method 'onClick'");
    target.llWeChat = Utils.castView(view, R.id.ll_we_chat, "field 'llWeChat'", LinearLayout.class);
    // Kept so unbind can detach the listener even after the activity's field has been nulled.
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onClick'");
    target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.iv_we_chat, "field 'ivWeChat'", ImageView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
  }

  /**
   * A second call throws, because target was cleared on the first. Nulling the fields and removing
   * the listeners stops the views from holding the activity.
   */
  @Override
  public void unbind() {
    ThreePartiesAccountActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llWeChat = null;
    target.llAlipay = null;
    target.llEmail = null;
    target.ivWeChat = null;
    target.tvWeChat = null;
    target.ivAlipay = null;
    target.tvAlipay = null;
    target.ivEmail = null;
    target.tvEmail = null;

    // Listeners are removed through the stored views, since the activity's fields were nulled just
    // above.
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
  }
}
