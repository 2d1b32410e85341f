/*
 * Binds one sales order per row: the order number, thumbnail, goods name, a price with an enlarged
 * yen amount, a one-item total line, and a status label mapped from orderStatus, nums and
 * orderType.
 */
package com.norvevia.sellauction.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.SellOrderListEntity;
import com.norvevia.sellauction.utils.SpannableStringUtils;

public class MySalesOrderAdapter extends BaseQuickAdapter<SellOrderListEntity.DataDTO, BaseViewHolder> {
    public MySalesOrderAdapter() {
        super(R.layout.item_my_sales_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, SellOrderListEntity.DataDTO item) {
        holder.setText(R.id.tv_order_num, String.format("订单编号：%s", item.orderNo));
        HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + item.mainThumb, (ImageView) holder.getView(R.id.tv_goods_img));
        holder.setText(R.id.tv_goods_title, item.goodsName);
        // The yen sign is built first and turnPrice appended, with the 1.6 proportion set after
        // the price segment.
        holder.setText(R.id.tv_goods_price, SpannableStringUtils.getBuilder("￥").append(item.turnPrice).setProportion(1.6f).create());
        // The item count is fixed at 1 in the text; the sell-price segments carry the gold color.
        holder.setText(R.id.tv_goods_total, SpannableStringUtils.getBuilder("共1件商品")
                .append("  出售价：")
                .append("￥").setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D7B172))
                .append(item.turnPrice).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D7B172))
                .setProportion(1.6f)
                .create());
        // Checks run top to bottom and the first match wins; unlisted statuses clear the label, so a
        // recycled row does not keep its previous text.
        if (item.orderStatus == 0) {
            holder.setText(R.id.tv_order_status, "待付款");
        } else if (item.orderStatus == 5 || item.orderStatus == 17) {
            holder.setText(R.id.tv_order_status, "待出售");
        } else if (item.orderStatus == 7) {
            holder.setText(R.id.tv_order_status, "立即放货");
        } else if (item.orderStatus == 8 || item.orderStatus == 12) {
            holder.setText(R.id.tv_order_status, "已完成");
        } else if (item.orderStatus == 13) {
            holder.setText(R.id.tv_order_status, "已取消");
        } else if (item.orderStatus == 14 || item.orderStatus == 15) {
            holder.setText(R.id.tv_order_status, "待收货");
        } else if (item.orderStatus == 18 || item.orderStatus == 20 || item.orderStatus == 21) {
            holder.setText(R.id.tv_order_status, "待收款");
        } else if ((item.orderStatus == 1 && item.nums < 10) && (item.orderType != 1)) {
            holder.setText(R.id.tv_order_status, "转拍");
        } else if ((item.orderStatus == 16 && item.nums < 10) && (item.orderType != 1)) {
            holder.setText(R.id.tv_order_status, "转拍");
        } else if (item.orderStatus == 9) {
            holder.setText(R.id.tv_order_status, "立即提货");
        } else if (item.orderStatus == 19) {
            holder.setText(R.id.tv_order_status, "立即放货");
        } else if ((item.orderStatus == 1 && item.nums >= 10) || (item.orderStatus == 16 && item.nums >= 10)) {
            holder.setText(R.id.tv_order_status, "委托平台拍卖");
        } else {
            holder.setText(R.id.tv_order_status, "");
        }

    }
}
