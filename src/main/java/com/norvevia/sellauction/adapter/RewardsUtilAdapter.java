/*
 * Fills one reward-statistics tile per RewardsUtilEntity: the title, a value line chosen by
 * showType, a details link, an icon resource, and a click target on that link.
 */
package com.norvevia.sellauction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.RewardsUtilEntity;
import com.norvevia.sellauction.utils.SpannableStringUtils;

public class RewardsUtilAdapter extends BaseQuickAdapter<RewardsUtilEntity, BaseViewHolder> {

    public RewardsUtilAdapter() {
        super(R.layout.item_rewards_util);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardsUtilEntity item) {

        helper.setText(R.id.tv_util_title, item.title);

        // showType 1 shows succ_yongjin as a ￥ amount and falls back to ￥0.00 when it is null or
        // empty. For example, null gives ￥0.00 and "12.5" gives ￥12.5.
        if (item.showType == 1) {
            if (item.succ_yongjin != null && !item.succ_yongjin.equals("")) {
                helper.setText(R.id.tv_util_num, SpannableStringUtils.getBuilder("￥")
                        .append(String.valueOf(item.succ_yongjin))
                        .setProportion(1.5f)
                        .create());
            } else {
                helper.setText(R.id.tv_util_num, SpannableStringUtils.getBuilder("￥")
                        .append("0.00")
                        .setProportion(1.5f)
                        .create());
            }
        } else if (item.showType == 2) {
            // Types 2 and 4 are formatted the same way, num followed by unit, with no fallback for
            // an empty value.
            helper.setText(R.id.tv_util_num, SpannableStringUtils.getBuilder(String.valueOf(item.num))
                    .setProportion(1.5f)
                    .append(item.unit)
                    .setProportion(1.5f)
                    .create());
        } else if (item.showType == 3) {
            // Type 3 shows yongjin_sum plus unit, or 0 plus unit when the sum is null or empty. A
            // showType outside 1 to 4 sets nothing here, so tv_util_num keeps whatever the
            // recycled row last held.
            if (item.yongjin_sum != null && !item.yongjin_sum.equals("")) {
                helper.setText(R.id.tv_util_num, SpannableStringUtils.getBuilder(String.valueOf(item.yongjin_sum))
                        .setProportion(1.5f)
                        .append(item.unit)
                        .setProportion(1.5f)
                        .create());
            } else {
                helper.setText(R.id.tv_util_num, SpannableStringUtils.getBuilder(String.valueOf("0"))
                        .setProportion(1.5f)
                        .append(item.unit)
                        .setProportion(1.5f)
                        .create());
            }
        } else if (item.showType == 4) {
            helper.setText(R.id.tv_util_num, SpannableStringUtils.getBuilder(String.valueOf(item.num))
                    .setProportion(1.5f)
                    .append(item.unit)
                    .setProportion(1.5f)
                    .create());
        }

        helper.setText(R.id.tv_util_title, item.title);
        helper.setText(R.id.tv_view_details, item.checkTitle);
        helper.setImageResource(R.id.iv_util, item.imgPath);
        // Taps on tv_view_details go to the adapter's item-child click listener instead of the row
        // click listener, and that listener tells tiles apart by position.
        helper.addOnClickListener(R.id.tv_view_details);
    }
}
