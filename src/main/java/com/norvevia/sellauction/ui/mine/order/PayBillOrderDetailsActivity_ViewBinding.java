/*
 * Binds the order-details screen's views into PayBillOrderDetailsActivity's fields and routes taps
 * on two of them to its onClick; unbind undoes all of it. The constructor looks up each view by id
 * inside a source view, casts it to the field's type and stores it directly on the target, so the
 * activity's content must be set before binding. The two clickable views are also kept in private
 * fields, because unbind needs them to detach their listeners after the target fields are cleared.
 * Bind once and unbind once, since a second unbind throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.CountDownTextView;

public class PayBillOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private PayBillOrderDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener from the ll_add_address view.
   */
  private View view7f0902a3;

  /**
   * Held for the same reason for ll_goods_details, which has no field on the target and can only
   * be reached through this reference.
   */
  private View view7f0902c4;

  public PayBillOrderDetailsActivity_ViewBinding(PayBillOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole window
    // can be found; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PayBillOrderDetailsActivity_ViewBinding(final PayBillOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent from source or
    // the view is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails at bind time rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up once and used twice: it is cast for the llAddAddress field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onClick'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    view7f0902a3 = view;
    // The debouncing listener forwards to target.onClick. The target is captured as final, so the
    // callback still reaches it after unbind nulls this.target, which is why unbind detaches the
    // listener itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    // Declared as CountDownTextView, so the view at tv_pay_time in the layout must be that widget,
    // not a plain TextView.
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", CountDownTextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDayPoint = Utils.findRequiredViewAsType(source, R.id.tv_day_point, "field 'tvDayPoint'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvImmediatePayment = Utils.findRequiredViewAsType(source, R.id.tv_immediate_payment, "field 'tvImmediatePayment'", TextView.class);
    target.tvReturnGoods = Utils.findRequiredViewAsType(source, R.id.tv_return_goods, "field 'tvReturnGoods'", TextView.class);
    target.tvTurnOn = Utils.findRequiredViewAsType(source, R.id.tv_turn_on, "field 'tvTurnOn'", TextView.class);
    target.tvPickUpGoods = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_goods, "field 'tvPickUpGoods'", TextView.class);
    target.tvSubmitPickUpGoods = Utils.findRequiredViewAsType(source, R.id.tv_submit_pick_up_goods, "field 'tvSubmitPickUpGoods'", TextView.class);
    // Bound only for its click; the description names no field.
    view = Utils.findRequiredView(source, R.id.ll_goods_details, "method 'onClick'");
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayBillOrderDetailsActivity target = this.target;
    // Guards against a double unbind: the first call nulls this.target before anything else, so
    // any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.refreshLayout = null;
    target.llAddAddress = null;
    target.llSelectAddress = null;
    target.tvGoodsNum = null;
    target.tvPayTime = null;
    target.tvDay = null;
    target.tvDayPoint = null;
    target.tvHour = null;
    target.tvMinutes = null;
    target.tvSecond = null;
    target.llPayTime = null;
    target.tvOrderStatus = null;
    target.ivGoodsImg = null;
    target.tvGoodsTitle = null;
    target.tvSpecifications = null;
    target.tvGoodsPrice = null;
    target.rvData = null;
    target.tvAllPrice = null;
    target.llBottomBtn = null;
    target.tvCancelOrder = null;
    target.tvImmediatePayment = null;
    target.tvReturnGoods = null;
    target.tvTurnOn = null;
    target.tvPickUpGoods = null;
    target.tvSubmitPickUpGoods = null;

    // Listeners are removed through the stored views, because each captured listener still points
    // at the target.
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
  }
}
