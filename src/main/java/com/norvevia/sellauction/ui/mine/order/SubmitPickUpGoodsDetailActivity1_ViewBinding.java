/*
 * Binds SubmitPickUpGoodsDetailActivity1's fields to views in its layout and sends clicks on the
 * two address rows to its onClick. The one-argument constructor searches the window's decor view.
 * The two-argument one looks up each id under source and fails at once through Utils if a required
 * view is missing or has the wrong type. unbind clears every field and both click listeners and
 * may run only once; a second call throws IllegalStateException.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.CountDownTextView;

public class SubmitPickUpGoodsDetailActivity1_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings are already cleared.
   */
  private SubmitPickUpGoodsDetailActivity1 target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0902a3;

  private View view7f0902ee;

  public SubmitPickUpGoodsDetailActivity1_ViewBinding(SubmitPickUpGoodsDetailActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitPickUpGoodsDetailActivity1_ViewBinding(final SubmitPickUpGoodsDetailActivity1 target,
      View source) {
    this.target = target;

    View view;
    // The view is found once and used for both the field and the listener. The description names
    // both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onClick'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    view7f0902a3 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick hands the view to
    // target.onClick, which tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onClick'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", CountDownTextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDayPoint = Utils.findRequiredViewAsType(source, R.id.tv_day_point, "field 'tvDayPoint'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llCountDownTime = Utils.findRequiredViewAsType(source, R.id.ll_count_down_time, "field 'llCountDownTime'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvSubmitPickUpGoods = Utils.findRequiredViewAsType(source, R.id.tv_submit_pick_up_goods, "field 'tvSubmitPickUpGoods'", TextView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // These six ids must also be present in the layout, or binding fails here.
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.payWayTv = Utils.findRequiredViewAsType(source, R.id.pay_way_tv, "field 'payWayTv'", TextView.class);
    // The cast only checks for TextView, so any TextView subclass at remark_ed is accepted.
    target.remarkEd = Utils.findRequiredViewAsType(source, R.id.remark_ed, "field 'remarkEd'", TextView.class);
    target.mergeOrderLl = Utils.findRequiredViewAsType(source, R.id.merge_order_ll, "field 'mergeOrderLl'", LinearLayout.class);
    target.mergeDataRv = Utils.findRequiredViewAsType(source, R.id.merge_data_rv, "field 'mergeDataRv'", RecyclerView.class);
    target.goDiscountsTv = Utils.findRequiredViewAsType(source, R.id.go_discounts_tv, "field 'goDiscountsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitPickUpGoodsDetailActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.llAddAddress = null;
    target.llSelectAddress = null;
    target.tvGoodsNum = null;
    target.tvPayTime = null;
    target.tvDay = null;
    target.tvDayPoint = null;
    target.tvHour = null;
    target.tvMinutes = null;
    target.tvSecond = null;
    target.llCountDownTime = null;
    target.llPayTime = null;
    target.tvOrderStatus = null;
    target.ivGoodsImg = null;
    target.tvGoodsTitle = null;
    target.tvSpecifications = null;
    target.tvGoodsPrice = null;
    target.tvAllPrice = null;
    target.tvSubmitPickUpGoods = null;
    target.llBottomBtn = null;
    target.tvUserPhone = null;
    target.tvAddress = null;
    target.goodsPriceTv = null;
    target.payWayTv = null;
    target.remarkEd = null;
    target.mergeOrderLl = null;
    target.mergeDataRv = null;
    target.goDiscountsTv = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the target.
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
  }
}
