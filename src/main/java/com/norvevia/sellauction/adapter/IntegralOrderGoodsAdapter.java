/*
 * Shows one thumbnail per goods entry in the horizontal strip of a multi-goods points order. The
 * image is loaded from the shared image base URL plus the entry's mainThumb path. Binding only
 * loads the image; clicks are handled by whoever sets an item click listener on this adapter.
 */
package com.norvevia.sellauction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.IntegralGoodsListEntity;

public class IntegralOrderGoodsAdapter extends BaseQuickAdapter<IntegralGoodsListEntity, BaseViewHolder> {
    public IntegralOrderGoodsAdapter() {
        super(R.layout.item_integral_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralGoodsListEntity item) {
        HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + item.mainThumb, (ImageView) holder.getView(R.id.iv_goods_img));
    }
}
