/*
 * View contract receiving a BuyOrderDetailEntity, a single AddressListEntity.DataDTO through
 * setDefaultAddress, and a no-argument pickUpGoodsSuccess callback.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.entity.BuyOrderDetailEntity;

public interface ISubmitPickUpGoodsDetailView extends IBaseView {
    void buyOrderDetailSuccess(BuyOrderDetailEntity dataDTO);

    void setDefaultAddress(AddressListEntity.DataDTO dataDTO);

    void pickUpGoodsSuccess();
}
