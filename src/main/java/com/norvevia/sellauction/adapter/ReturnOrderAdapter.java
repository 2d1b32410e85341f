/*
 * Binds return or refund records to list rows: the order number and a review status, a thumbnail
 * loaded from the base image prefix plus mainThumb, then the goods title and price, and a tinted
 * refund amount line.
 */
package com.norvevia.sellauction.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.RateorderEntity;
import com.norvevia.sellauction.utils.SpannableStringUtils;

public class ReturnOrderAdapter extends BaseQuickAdapter<RateorderEntity.DataDTO, BaseViewHolder> {

    public ReturnOrderAdapter() {
        super(R.layout.item_return_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, RateorderEntity.DataDTO item) {
        helper.setText(R.id.tv_order_num, String.format("订单编号：%s", item.orderNo));

        // Only rateStatus 1 reads as under review; every other value, including unknown ones, is
        // shown as completed.
        if (item.rateStatus == 1) {
            helper.setText(R.id.tv_order_status, "审核中");
        } else {
            helper.setText(R.id.tv_order_status, "已完成");
        }
        HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + item.mainThumb, ((ImageView) helper.getView(R.id.tv_goods_img)));

        helper.setText(R.id.tv_goods_title, item.goodsName);

        helper.setText(R.id.tv_goods_price, SpannableStringUtils.getBuilder("￥")
                .append(item.turnPrice)
                .setProportion(1.6f)
                .create());

        // rateMoney is turned into text with String.valueOf, while turnPrice above is appended as
        // is. The ￥ sign and the amount are tinted color_D7B172.
        helper.setText(R.id.tv_goods_total, SpannableStringUtils.getBuilder("退款金额：")
                .append("￥")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D7B172))
                .append(String.valueOf(item.rateMoney))
                .setProportion(1.6f)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D7B172))
                .create());

    }
}
