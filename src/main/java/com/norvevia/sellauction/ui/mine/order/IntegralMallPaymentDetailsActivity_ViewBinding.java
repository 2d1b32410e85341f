/*
 * Binds the activity's annotated fields to views found under a root view and routes the three
 * clickable views to the activity's single onClick, while unbind undoes all of it. The
 * one-argument constructor uses the window's decor view as that root. Each lookup throws, naming
 * the field, when the id is missing or the view has the wrong type, so a layout change that drops
 * an id fails at bind time. unbind can run only once.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.CountDownTextView;

public class IntegralMallPaymentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null in unbind, which is how a second unbind is detected.
   */
  private IntegralMallPaymentDetailsActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View ivBackView;

  private View llSelectAddressView;

  private View tvMoreGoodsNumView;

  @UiThread
  public IntegralMallPaymentDetailsActivity_ViewBinding(
      IntegralMallPaymentDetailsActivity target) {
    // Uses the decor view so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallPaymentDetailsActivity_ViewBinding(
      final IntegralMallPaymentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    // Found as a plain view first because the same view serves as both the field and the click
    // source; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat clicks before handing the view to onClick,
    // which chooses the action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one step.
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", RelativeLayout.class);
    target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", CountDownTextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDayPoint = Utils.findRequiredViewAsType(source, R.id.tv_day_point, "field 'tvDayPoint'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llCountDownTime = Utils.findRequiredViewAsType(source, R.id.ll_count_down_time, "field 'llCountDownTime'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvUsernamePhone = Utils.findRequiredViewAsType(source, R.id.tv_username_phone, "field 'tvUsernamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The address row is bound like the back arrow: field, kept view and click routing.
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onClick'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    llSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.llSingleGoods = Utils.findRequiredViewAsType(source, R.id.ll_single_goods, "field 'llSingleGoods'", LinearLayout.class);
    target.rvGoodsLists = Utils.findRequiredViewAsType(source, R.id.rv_goods_lists, "field 'rvGoodsLists'", RecyclerView.class);
    // The goods-count label is also clickable and opens the goods list through onClick.
    view = Utils.findRequiredView(source, R.id.tv_more_goods_num, "field 'tvMoreGoodsNum' and method 'onClick'");
    target.tvMoreGoodsNum = Utils.castView(view, R.id.tv_more_goods_num, "field 'tvMoreGoodsNum'", TextView.class);
    tvMoreGoodsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMoreGoods = Utils.findRequiredViewAsType(source, R.id.ll_more_goods, "field 'llMoreGoods'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvPayMoneyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_integral, "field 'tvPayMoneyIntegral'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallPaymentDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.fragmentStatusBar = null;
    target.ivBack = null;
    target.baseTitlebar = null;
    target.tvSubmitOrder = null;
    target.llBottomBtn = null;
    target.tvPayTime = null;
    target.tvDay = null;
    target.tvDayPoint = null;
    target.tvHour = null;
    target.tvMinutes = null;
    target.tvSecond = null;
    target.llCountDownTime = null;
    target.llPayTime = null;
    target.tvUsernamePhone = null;
    target.tvAddress = null;
    target.llSelectAddress = null;
    target.tvGoodsNum = null;
    target.ivGoodsImg = null;
    target.tvGoodsTitle = null;
    target.tvSpecifications = null;
    target.tvGoodsPrice = null;
    target.llSingleGoods = null;
    target.rvGoodsLists = null;
    target.tvMoreGoodsNum = null;
    target.llMoreGoods = null;
    target.rvData = null;
    target.tvAllPrice = null;
    target.tvPayMoneyIntegral = null;
    target.tvCancelOrder = null;
    target.tvOrderStatus = null;

    // Listeners are removed from the kept views so they no longer call into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectAddressView.setOnClickListener(null);
    llSelectAddressView = null;
    tvMoreGoodsNumView.setOnClickListener(null);
    tvMoreGoodsNumView = null;
  }
}
