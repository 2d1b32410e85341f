/*
 * Finds each bound view of an ExchangeCardActivity in a view tree, stores it in the matching
 * field, and wires the back and message icons to the activity's onClick. The one-argument
 * constructor searches the window's decor view; the two-argument one searches any given root. A
 * missing view or one of the wrong type makes the lookup throw, with the field name in the
 * message. unbind clears every field and listener, and it may run only once per binding.
 */
package com.norvevia.sellauction.ui.rightscenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class ExchangeCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null to mark the bindings as cleared.
   */
  private ExchangeCardActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;
  private View ivMessageView;

  @UiThread
  public ExchangeCardActivity_ViewBinding(ExchangeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCardActivity_ViewBinding(final ExchangeCardActivity target, View source) {
    this.target = target;

    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    View view;
    // The view is looked up once, then both cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a further click that arrives before the current one has been
    // handled. It passes the clicked view to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", RelativeLayout.class);
    target.ivTypeTop = Utils.findRequiredViewAsType(source, R.id.iv_type_top, "field 'ivTypeTop'", ImageView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvValidTitle = Utils.findRequiredViewAsType(source, R.id.tv_valid_title, "field 'tvValidTitle'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.tvPointsTitle = Utils.findRequiredViewAsType(source, R.id.tv_points_title, "field 'tvPointsTitle'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvFunctionIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_function_introduction, "field 'tvFunctionIntroduction'", TextView.class);
    target.tvSubmitExchange = Utils.findRequiredViewAsType(source, R.id.tv_submit_exchange, "field 'tvSubmitExchange'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCardActivity target = this.target;
    // A second call throws here, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentStatusBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMessage = null;
    target.baseTitlebar = null;
    target.ivTypeTop = null;
    target.tvTypeTitle = null;
    target.tvValidTitle = null;
    target.tvValidTime = null;
    target.tvPointsTitle = null;
    target.tvPoints = null;
    target.tvFunctionIntroduction = null;
    target.tvSubmitExchange = null;
    target.tvBack = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
