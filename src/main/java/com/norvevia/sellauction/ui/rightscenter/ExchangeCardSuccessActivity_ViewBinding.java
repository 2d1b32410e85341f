/*
 * Finds the views of an ExchangeCardSuccessActivity in a view tree, stores each in the matching
 * field, and wires the back text to the activity's onClick. The one-argument constructor searches
 * the window's decor view; the other searches a given root. A missing or wrongly typed view makes
 * the lookup throw, naming the field. unbind clears every field and the listener and may run only
 * once.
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

public class ExchangeCardSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null to mark the bindings as cleared.
   */
  private ExchangeCardSuccessActivity target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View tvBackView;

  @UiThread
  public ExchangeCardSuccessActivity_ViewBinding(ExchangeCardSuccessActivity target) {
    // The decor view holds the whole window, so every bound id is searched within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCardSuccessActivity_ViewBinding(final ExchangeCardSuccessActivity target,
      View source) {
    this.target = target;

    target.ivBgExchangeCard = Utils.findRequiredViewAsType(source, R.id.iv_bg_exchange_card, "field 'ivBgExchangeCard'", ImageView.class);
    target.ivExchangeE = Utils.findRequiredViewAsType(source, R.id.iv_exchange_e, "field 'ivExchangeE'", ImageView.class);
    target.rlExchangeE = Utils.findRequiredViewAsType(source, R.id.rl_exchange_e, "field 'rlExchangeE'", RelativeLayout.class);
    target.tvCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_info, "field 'tvCardInfo'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tv_exchange_time, "field 'tvExchangeTime'", TextView.class);
    target.tvServiceLife = Utils.findRequiredViewAsType(source, R.id.tv_service_life, "field 'tvServiceLife'", TextView.class);
    target.tvUseCase = Utils.findRequiredViewAsType(source, R.id.tv_use_case, "field 'tvUseCase'", TextView.class);
    target.tvFunctionIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_function_introduction, "field 'tvFunctionIntroduction'", TextView.class);
    View view;
    // The view is looked up once, then both cast into tvBack and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Ignores a further click that arrives before the current one is handled, then forwards the
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCardSuccessActivity target = this.target;
    // A second call throws here, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgExchangeCard = null;
    target.ivExchangeE = null;
    target.rlExchangeE = null;
    target.tvCardInfo = null;
    target.tvCardNum = null;
    target.tvOrderNum = null;
    target.tvExchangeTime = null;
    target.tvServiceLife = null;
    target.tvUseCase = null;
    target.tvFunctionIntroduction = null;
    target.tvBack = null;

    // Removing the listener stops the back view from holding a reference back to the activity
    // after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
