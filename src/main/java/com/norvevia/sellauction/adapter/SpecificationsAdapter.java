/*
 * Shows a product's specification entries as rows, each putting a NormDTO name in tv_title beside
 * its value in tv_content.
 */
package com.norvevia.sellauction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.IntegralDetailsEntity;

public class SpecificationsAdapter extends BaseQuickAdapter<IntegralDetailsEntity.NormDTO, BaseViewHolder> {

    public SpecificationsAdapter() {
        super(R.layout.item_specifications);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailsEntity.NormDTO item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_content, item.value);
    }
}
