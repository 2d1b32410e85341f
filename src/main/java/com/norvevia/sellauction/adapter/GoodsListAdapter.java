/*
 * Binds point-mall goods rows: an image from the NetUtils image prefix joined with mainThumb, then
 * the product number, title, quantity and a price shown as points plus yuan.
 */
package com.norvevia.sellauction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.IntegralGoodsListEntity;
import com.norvevia.sellauction.utils.BigDecimalUtils;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<IntegralGoodsListEntity, BaseViewHolder> {
    public GoodsListAdapter(List<IntegralGoodsListEntity> data) {
        super(R.layout.item_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsListEntity item) {
        HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + item.mainThumb, (ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_num, String.format("商品编号：%s", item.number));
        helper.setText(R.id.tv_goods_title, item.title);
        helper.setText(R.id.tv_specifications, String.format("数量：%s件", item.total));
        // The points figure is passed through BigDecimalUtils.add with "0" and scale 0 before
        // formatting, while marketPrice is printed as it stands, giving text shaped like
        // "<points>积分+<marketPrice>元".
        helper.setText(R.id.tv_goods_price, String.format("%s积分+%s元", BigDecimalUtils.add(item.integral, "0", 0), item.marketPrice));
        // The divider is hidden for the last row and shown for every other row, so a recycled
        // holder never keeps a stale state.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.view_line, false);
        } else {
            helper.setGone(R.id.view_line, true);
        }
    }
}
