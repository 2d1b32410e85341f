/*
 * Shows each CommonInfoEntity as one row, copying its title and content fields straight into the
 * two text views of the item_common_info layout with no formatting.
 */
package com.norvevia.sellauction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.CommonInfoEntity;

public class CommonInfoAdapter extends BaseQuickAdapter<CommonInfoEntity, BaseViewHolder> {
    public CommonInfoAdapter() {
        super(R.layout.item_common_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonInfoEntity item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, item.content);
    }
}
