/*
 * Renders each rights card as a row showing its points cost, how many the user owns, and a title,
 * description and background picked by the card type. The redeem and use buttons are both
 * registered as child-click targets, so their taps reach the adapter's item-child click listener
 * with the row position.
 */
package com.norvevia.sellauction.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.RightsCenterCardEntity;
import com.norvevia.sellauction.utils.SpannableStringUtils;

public class RightsCenterDataAdapter extends BaseQuickAdapter<RightsCenterCardEntity, BaseViewHolder> {

    public RightsCenterDataAdapter() {
        super(R.layout.item_rights_center_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightsCenterCardEntity item) {

        // jifen becomes the first segment of the text, and the points label is appended after it.
        helper.setText(R.id.tv_integral_num, SpannableStringUtils.getBuilder(item.jifen)
                .append("积分")
                .setProportion(0.8f)
                .create());

        helper.setText(R.id.tv_my_sums, String.format("已拥有：%s张", item.sums));

        // Type 0 hides tv_use_now, while types 1 and 2 show it. Any other value skips all these
        // setters, so a recycled row keeps the previous card's title, background and button state.
        if (item.types == 0) {
            helper.setText(R.id.tv_time_title, "时间卡");
            helper.setText(R.id.tv_time_info, "提前5分钟进入抢拍");
            helper.setBackgroundRes(R.id.ll_item, R.drawable.bg_rights_center_yellow);
            // Both button texts are set to color_ffffff in every known type, so their colour does
            // not depend on the card the row showed before.
            helper.setTextColor(R.id.tv_redeem_now, ContextCompat.getColor(mContext, R.color.color_ffffff));
            helper.setTextColor(R.id.tv_use_now, ContextCompat.getColor(mContext, R.color.color_ffffff));
            helper.setGone(R.id.tv_use_now, false);
        } else if (item.types == 1) {
            helper.setText(R.id.tv_time_title, "提额卡");
            helper.setText(R.id.tv_time_info, "增加抢拍上限额度");
            helper.setBackgroundRes(R.id.ll_item, R.drawable.bg_rights_center_blue);
            helper.setTextColor(R.id.tv_redeem_now, ContextCompat.getColor(mContext, R.color.color_ffffff));
            helper.setTextColor(R.id.tv_use_now, ContextCompat.getColor(mContext, R.color.color_ffffff));
            helper.setGone(R.id.tv_use_now, true);
        } else if (item.types == 2) {
            helper.setText(R.id.tv_time_title, "团队卡");
            helper.setText(R.id.tv_time_info, "提高推广佣金比例");
            helper.setBackgroundRes(R.id.ll_item, R.drawable.bg_rights_center_green);
            helper.setTextColor(R.id.tv_redeem_now, ContextCompat.getColor(mContext, R.color.color_ffffff));
            helper.setTextColor(R.id.tv_use_now, ContextCompat.getColor(mContext, R.color.color_ffffff));
            helper.setGone(R.id.tv_use_now, true);
        }

        helper.addOnClickListener(R.id.tv_redeem_now, R.id.tv_use_now);
    }
}
