/*
 * Binds upcoming-goods items into fixed-width cards that each show the item's main thumbnail. The
 * card width is computed from the screen width at bind time, so it does not depend on the parent's
 * measured size.
 */
package com.norvevia.sellauction.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.HomeGoodsEntity;

public class NotStartGoodsDataAdapter extends BaseQuickAdapter<HomeGoodsEntity.GoodslistDTO, BaseViewHolder> {
    public NotStartGoodsDataAdapter() {
        super(R.layout.item_not_start_goods_data_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeGoodsEntity.GoodslistDTO goodslistDTO) {
        // Screen width less 60dp. For example, a 1080px screen at density 3 gives 1080-180=900px,
        // and a third of that is 300px per card.
        int width = ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px(mContext, 60);
        // Both branches set fresh params each time because rows are recycled; otherwise a card
        // moved to position 0 would keep the extra width and margin. -1 is MATCH_PARENT.
        if (holder.getLayoutPosition() == 0) {
            LinearLayout llItem = holder.getView(R.id.ll_item);
            llItem.setLayoutParams(new ViewGroup.LayoutParams(width / 3, -1));
            LinearLayout llContent = holder.getView(R.id.ll_content);
            llContent.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        } else {
            LinearLayout llItem = holder.getView(R.id.ll_item);
            // The card is widened by 16dp and the content is shifted by a 16dp left margin. The
            // visible content stays width/3 (300px in the example), and the margin forms the gap
            // before each card after the first.
            llItem.setLayoutParams(new ViewGroup.LayoutParams(width / 3 + ScreenUtil.dip2px(mContext, 16), -1));

            LinearLayout llContent = holder.getView(R.id.ll_content);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            layoutParams.leftMargin = ScreenUtil.dip2px(mContext, 16);
            llContent.setLayoutParams(layoutParams);
        }

        // mainThumb is passed as given, with no base URL added.
        HImageLoader.loadImage(mContext, goodslistDTO.mainThumb, (ImageView) holder.getView(R.id.iv_goods_img));
    }
}
