/*
 * Binds each purchased order to a list row: order number, a status label, up to four action
 * buttons, a thumbnail, the title, the unit price and a total line. convert first clears the
 * status text and hides every button. It then turns on the buttons that fit orderStatus and
 * attaches click listeners that forward the row's layout position to the IPickUpOrderClickListener
 * given to setIPickUpOrderClickListener. Until a listener is set, button taps do nothing.
 */
package com.norvevia.sellauction.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.utils.SpannableStringUtils;

public class PickUpOrderAdapter extends BaseQuickAdapter<BuyOrderListEntity.DataDTO, BaseViewHolder> {

    /**
     * Every row's click handlers share this field and read it when a tap happens, not when the row
     * is bound, so setting or replacing it later still affects rows already on screen.
     */
    public IPickUpOrderClickListener iPickUpOrderClickListener;

    public void setIPickUpOrderClickListener(IPickUpOrderClickListener iPickUpOrderClickListener) {
        this.iPickUpOrderClickListener = iPickUpOrderClickListener;
    }

    public PickUpOrderAdapter() {
        super(R.layout.item_pick_up_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyOrderListEntity.DataDTO item) {

        helper.setText(R.id.tv_order_num, String.format("订单编号：%s", item.orderNo));

        //先隐藏全部按钮
        helper.setText(R.id.tv_order_status, "");
        // Rows are recycled, so this reset must run before the branches below. Without it, a row
        // that last showed a status-3 order would keep its third button when rebound to a status-2
        // or unknown order.
        helper.setGone(R.id.tv_btn_01, false);
        helper.setGone(R.id.tv_btn_02, false);
        helper.setGone(R.id.tv_btn_03, false);
        helper.setGone(R.id.tv_btn_04, false);

        // Status 2 is shown as awaiting shipment, 3 as awaiting receipt and 4 as completed. Any
        // other value leaves all four buttons hidden and the status text empty.
        if (item.orderStatus == 2) {
            helper.setText(R.id.tv_order_status, "待发货");
            //查看物流
            helper.setGone(R.id.tv_btn_01, false);
            // setGone with false keeps tv_btn_01 gone here, so for status 2 only the details
            // button in tv_btn_02 is visible, even though this one gets text and a listener.
            helper.setText(R.id.tv_btn_01, "查看物流");
            // A new listener is attached on each bind and replaces the one left by the row's
            // previous item, so each visible button fires the action that matches its current
            // label.
            helper.getView(R.id.tv_btn_01).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPickUpOrderClickListener != null) {
                        // getLayoutPosition is read at tap time, so the index follows the row's
                        // current place in the list. It counts any header views the adapter holds,
                        // so mapping it into getData() needs that offset.
                        iPickUpOrderClickListener.onCheckLogistics(helper.getLayoutPosition());
                    }
                }
            });
            //查看详情
            helper.setGone(R.id.tv_btn_02, true);
            helper.setText(R.id.tv_btn_02, "查看详情");
            helper.getView(R.id.tv_btn_02).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPickUpOrderClickListener != null) {
                        iPickUpOrderClickListener.onCheckDetails(helper.getLayoutPosition());
                    }
                }
            });
        } else if (item.orderStatus == 3) {
            helper.setText(R.id.tv_order_status, "待收货");
            //确认收货
            helper.setGone(R.id.tv_btn_01, true);
            // Status 3 shows three buttons: confirm receipt goes to onSubmitGoods, followed by
            // logistics and details.
            helper.setText(R.id.tv_btn_01, "确认收货");
            helper.getView(R.id.tv_btn_01).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPickUpOrderClickListener != null) {
                        iPickUpOrderClickListener.onSubmitGoods(helper.getLayoutPosition());
                    }
                }
            });
            //查看物流
            helper.setGone(R.id.tv_btn_02, true);
            helper.setText(R.id.tv_btn_02, "查看物流");
            helper.getView(R.id.tv_btn_02).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPickUpOrderClickListener != null) {
                        iPickUpOrderClickListener.onCheckLogistics(helper.getLayoutPosition());
                    }
                }
            });
            //查看详情
            helper.setGone(R.id.tv_btn_03, true);
            helper.setText(R.id.tv_btn_03, "查看详情");
            helper.getView(R.id.tv_btn_03).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPickUpOrderClickListener != null) {
                        iPickUpOrderClickListener.onCheckDetails(helper.getLayoutPosition());
                    }
                }
            });
        } else if (item.orderStatus == 4) {
            helper.setText(R.id.tv_order_status, "已完成");
            //查看物流
            helper.setGone(R.id.tv_btn_01, true);
            helper.setText(R.id.tv_btn_01, "查看物流");
            helper.getView(R.id.tv_btn_01).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPickUpOrderClickListener != null) {
                        iPickUpOrderClickListener.onCheckLogistics(helper.getLayoutPosition());
                    }
                }
            });
            //查看详情
            helper.setGone(R.id.tv_btn_02, true);
            helper.setText(R.id.tv_btn_02, "查看详情");
            helper.getView(R.id.tv_btn_02).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPickUpOrderClickListener != null) {
                        iPickUpOrderClickListener.onCheckDetails(helper.getLayoutPosition());
                    }
                }
            });
        }

        // mainThumb is joined to the base prefix from NetUtils to form the address loaded into the
        // ImageView with id tv_goods_img.
        HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + item.mainThumb, ((ImageView) helper.getView(R.id.tv_goods_img)));

        helper.setText(R.id.tv_goods_title, item.goodsName);
        helper.setText(R.id.tv_goods_price, SpannableStringUtils.getBuilder("￥")
                .append(item.orderPrice)
                .setProportion(1.6f)
                .create());

        // The item count is fixed text, always one. The ￥ sign and the orderCjprice segment are
        // both tinted color_D7B172, while orderPrice above gets no tint.
        helper.setText(R.id.tv_goods_total, SpannableStringUtils.getBuilder("共1件商品")
                .append("  总计：")
                .append("￥")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D7B172))
                .append(item.orderCjprice)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D7B172))
                .setProportion(1.6f)
                .create());
    }

    /**
     * Each callback receives the tapped row's layout position. This adapter calls onSubmitGoods,
     * onCheckDetails and onCheckLogistics, and implementers must still supply all five methods.
     */
    public interface IPickUpOrderClickListener {

        void onSubmitGoods(int i);

        void onCancelOrder(int i);

        void onDeleteOrder(int i);

        void onCheckDetails(int i);

        void onCheckLogistics(int i);

    }

}
