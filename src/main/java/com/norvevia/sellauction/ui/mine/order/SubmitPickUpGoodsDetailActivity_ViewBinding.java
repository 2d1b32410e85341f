/*
 * Looks up the order pick-up detail screen's views under a root view and stores each one in a
 * field of the activity, stopping with an exception if any id is missing or has the wrong type.
 * The two address rows also get click listeners, and a click on either row calls the activity's
 * single onClick with the clicked view. The binding keeps the activity and both clickable rows, so
 * unbind can later null every field and detach both listeners. It must be constructed after the
 * layout exists and unbound at most once.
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

public class SubmitPickUpGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here marks the binding as already cleared.
   */
  private SubmitPickUpGoodsDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the add-address row. The select-address
   * row has its own field for the same reason.
   */
  private View addAddressClickView;

  private View selectAddressClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public SubmitPickUpGoodsDetailActivity_ViewBinding(SubmitPickUpGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitPickUpGoodsDetailActivity_ViewBinding(final SubmitPickUpGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted description, when the id is not found under
    // source. A layout that drops one of these views fails here rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onClick'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    addAddressClickView = view;
    // Both rows forward to the same target.onClick and pass the clicked view along. The debouncing
    // listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onClick'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    selectAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    // The view under this id must be a CountDownTextView; any other type makes the typed lookup
    // throw.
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
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSubmitPickUpGoods = Utils.findRequiredViewAsType(source, R.id.tv_submit_pick_up_goods, "field 'tvSubmitPickUpGoods'", TextView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitPickUpGoodsDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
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
    target.rvData = null;
    target.tvAllPrice = null;
    target.refreshLayout = null;
    target.tvSubmitPickUpGoods = null;
    target.llBottomBtn = null;
    target.tvUserPhone = null;
    target.tvAddress = null;

    // Detaching the listeners drops the anonymous listener objects, which still reach the activity
    // through the captured target.
    addAddressClickView.setOnClickListener(null);
    addAddressClickView = null;
    selectAddressClickView.setOnClickListener(null);
    selectAddressClickView = null;
  }
}
