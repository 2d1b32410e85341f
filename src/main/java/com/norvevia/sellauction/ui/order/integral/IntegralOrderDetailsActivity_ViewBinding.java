/*
 * Connects the screen's @BindView fields to layout views and sends clicks on three of them to its
 * onClick. The constructor looks each view up by id, casts it to the field type and sets
 * listeners; unbind clears every field and listener, and it may run only once.
 */
package com.norvevia.sellauction.ui.order.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

/**
 * Holds the target screen and the clickable views until unbind, so their listeners can be removed
 * there.
 */
public class IntegralOrderDetailsActivity_ViewBinding implements Unbinder {
  private IntegralOrderDetailsActivity target;

  private View view7f0902a3;

  private View view7f0902ee;

  private View view7f090544;

  public IntegralOrderDetailsActivity_ViewBinding(IntegralOrderDetailsActivity target) {
    // With no source view given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralOrderDetailsActivity_ViewBinding(final IntegralOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the text names the field and
    // method involved for that failure message.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onClick'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    // The clickable view is kept in a field because unbind later needs it to remove the listener.
    view7f0902a3 = view;
    // DebouncingOnClickListener wraps the handler and forwards to target.onClick, which switches
    // on the view id to decide the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept here.
    target.tvUsernamePhone = Utils.findRequiredViewAsType(source, R.id.tv_username_phone, "field 'tvUsernamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onClick'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGoodsLists = Utils.findRequiredViewAsType(source, R.id.rv_goods_lists, "field 'rvGoodsLists'", RecyclerView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.llSingleGoods = Utils.findRequiredViewAsType(source, R.id.ll_single_goods, "field 'llSingleGoods'", LinearLayout.class);
    target.llMoreGoods = Utils.findRequiredViewAsType(source, R.id.ll_more_goods, "field 'llMoreGoods'", LinearLayout.class);
    // The goods count label is both a bound field and a click source that opens the goods list.
    view = Utils.findRequiredView(source, R.id.tv_more_goods_num, "field 'tvMoreGoodsNum' and method 'onClick'");
    target.tvMoreGoodsNum = Utils.castView(view, R.id.tv_more_goods_num, "field 'tvMoreGoodsNum'", TextView.class);
    view7f090544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralOrderDetailsActivity target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before any field is reset.
    this.target = null;

    // Nulling the fields drops the screen's references to the views; any later use of these fields
    // in the screen would throw NullPointerException.
    target.llAddAddress = null;
    target.tvUsernamePhone = null;
    target.tvAddress = null;
    target.llSelectAddress = null;
    target.rvGoodsLists = null;
    target.rvData = null;
    target.tvAllPrice = null;
    target.tvSubmitOrder = null;
    target.llBottomBtn = null;
    target.tvGoodsNum = null;
    target.ivGoodsImg = null;
    target.tvGoodsTitle = null;
    target.tvSpecifications = null;
    target.tvGoodsPrice = null;
    target.llSingleGoods = null;
    target.llMoreGoods = null;
    target.tvMoreGoodsNum = null;

    // Removing the listeners drops their references to the screen, since each anonymous listener
    // holds target.
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
  }
}
