/*
 * Binds the goods of one point-mall order: an image from the NetUtils prefix plus mainThumb, the
 * product number, title and quantity, a points-plus-cash price built from integral and price, a
 * status label, and a divider under every row except the last.
 */
package com.norvevia.sellauction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.IntegralOrderDetailEntity;
import com.norvevia.sellauction.utils.BigDecimalUtils;

public class IntegralMallOrderGoodsAdapter extends BaseQuickAdapter<IntegralOrderDetailEntity.GoodsDTO, BaseViewHolder> {
    public IntegralMallOrderGoodsAdapter() {
        super(R.layout.item_integral_mall_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralOrderDetailEntity.GoodsDTO item) {
        // mainThumb is appended directly to the prefix, with no separator added.
        HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + item.mainThumb, (ImageView) helper.getView(R.id.iv_goods_img));
        // number and total go through %s, so a null value prints as "null".
        helper.setText(R.id.tv_goods_num, String.format("商品编号：%s", item.number));
        helper.setText(R.id.tv_goods_title, item.title);
        helper.setText(R.id.tv_specifications, String.format("数量：%s件", item.total));
        // The cash part uses this DTO's price field.
        helper.setText(R.id.tv_goods_price, String.format("%s积分+%s元", BigDecimalUtils.add(item.integral, "0", 0), item.price));
        // Status codes run from 0 to 3; any other value clears the text the reused holder had
        // before.
        if (item.status == 0) {
            helper.setText(R.id.tv_order_status, "待付款");
        } else if (item.status == 1) {
            helper.setText(R.id.tv_order_status, "待发货");
        } else if (item.status == 2) {
            helper.setText(R.id.tv_order_status, "待收货");
        } else if (item.status == 3) {
            helper.setText(R.id.tv_order_status, "已完成");
        } else {
            helper.setText(R.id.tv_order_status, "");
        }
        // Hides the divider on the last row only and shows it on every other row.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.view_line, false);
        } else {
            helper.setGone(R.id.view_line, true);
        }
    }
}
