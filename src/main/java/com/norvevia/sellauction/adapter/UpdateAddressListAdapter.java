/*
 * Lists saved addresses and gives the one with type 1 the selected icon; every other address gets
 * the unselected icon.
 */
package com.norvevia.sellauction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.utils.StringUtils;

public class UpdateAddressListAdapter extends BaseQuickAdapter<AddressListEntity.DataDTO, BaseViewHolder> {

    public UpdateAddressListAdapter() {
        super(R.layout.item_update_address_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListEntity.DataDTO item) {


        if (item.type == 1) {
            helper.setImageResource(R.id.iv_select_address, R.drawable.icon_select_address);
        } else {
            helper.setImageResource(R.id.iv_select_address, R.drawable.icon_select_address_un);
        }


        // The phone number passes through StringUtils.turn2Star before it is shown. The address
        // parts follow the 地址： label and are joined with no separator.
        helper.setText(R.id.tv_user_phone, item.username + "     " + StringUtils.turn2Star(item.phone));
        helper.setText(R.id.tv_address, "地址：" + item.province + item.city + item.region + item.address);

    }
}
