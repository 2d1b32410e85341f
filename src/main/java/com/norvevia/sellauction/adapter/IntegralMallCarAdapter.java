/*
 * Binds point-mall cart rows with an image, title, quantity, a points-plus-cash price, a selection
 * tick and a count stepper. Selection lives in each entity's select flag: setSelectAll sets it for
 * every row, getSelectAll reads it back, and iv_car_select clicks go to the base adapter's child
 * click listener. Count changes are only reported through IIntegralMallCarClick and are not
 * written to the entity here.
 */
package com.norvevia.sellauction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.IntegralCartEntity;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.widget.CarCountButton;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallCarAdapter extends BaseQuickAdapter<IntegralCartEntity, BaseViewHolder> {

    public IntegralMallCarAdapter() {
        super(R.layout.item_integral_mall_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralCartEntity item) {
        HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + item.mainThumb, (ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_title, String.valueOf(item.title));
        // A stored count of 0 is shown as 1, and the stepper is also set to 1 in that case.
        helper.setText(R.id.tv_goods_num, String.format("数量：%s 件", item.count == 0 ? 1 : item.count));
        helper.setText(R.id.tv_goods_title, String.valueOf(item.title));
        helper.setText(R.id.tv_goods_price, String.format("%s积分+%s元", BigDecimalUtils.add(item.integral, "0", 0), item.marketprice));
        if (item.select) {
            helper.setImageResource(R.id.iv_car_select, R.drawable.icon_car_select);
        } else {
            helper.setImageResource(R.id.iv_car_select, R.drawable.icon_car_select_un);
        }
        CarCountButton carCountBtn = helper.getView(R.id.car_count_button);
        // Each bind sets the stepper's range to 1 through Integer.MAX_VALUE, so the count can't be
        // stepped below one.
        carCountBtn.setMinValue(1);
        carCountBtn.setMaxValue(Integer.MAX_VALUE);
        carCountBtn.setValue(item.count == 0 ? 1 : item.count);
        carCountBtn.setOnNumberChangerListener(new CarCountButton.OnNumberChangerListener() {
            @Override
            public void OnNumberChanger(int count) {
                if (onIntegralMallCarClick != null) {
                    // isAdd compares the new count with item.count as stored in the entity: with a
                    // count of 3, a change to 4 reports true and a change to 2 reports false. The
                    // position is read at the moment of the change.
                    onIntegralMallCarClick.onCarCountButton(count, helper.getLayoutPosition(), item.count < count);
                }
            }
        });
        helper.addOnClickListener(R.id.iv_car_select);
    }

    public void setSelectAll(boolean select) {
        for (IntegralCartEntity bean : mData) {
            bean.select = select;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the selected entities themselves, in adapter order, or an empty
     * list when none is selected.
     */
    public List<IntegralCartEntity> getSelectAll() {
        List<IntegralCartEntity> list = new ArrayList<>();
        for (IntegralCartEntity bean : mData) {
            if (bean.select) {
                list.add(bean);
            }
        }
        return list;
    }

    public interface IIntegralMallCarClick {
        void onCarCountButton(int count, int pos, boolean isAdd);
    }

    private IIntegralMallCarClick onIntegralMallCarClick;

    public void setOnIntegralMallCarClick(IIntegralMallCarClick onIntegralMallCarClick) {
        this.onIntegralMallCarClick = onIntegralMallCarClick;
    }

}
