/*
 * Extends IBaseView with callbacks that hand an implementer order detail and merge entities, one
 * default address entry, order submission entities and a raw ResponseBean, plus bare success
 * callbacks and a message callback.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.entity.BuyOrderDetailEntity;
import com.norvevia.sellauction.entity.SubmitOrderEntity;

public interface ISubmitPickUpGoodsDetailView1 extends IBaseView {
    void buyOrderDetailSuccess(BuyOrderDetailEntity entity);
    void setDefaultAddress(AddressListEntity.DataDTO entity);
    void pickUpGoodsSuccess();
    void purchaseSuccess();
    void showPurchase(String msg);
    void submitOrderMergeSuccess(SubmitOrderEntity entity);
    /**
     * Receives the same BuyOrderDetailEntity type as buyOrderDetailSuccess, but through its own
     * callback.
     */
    void mergeIsGoneSuccess(BuyOrderDetailEntity Entity);
    void serarchFaceSuccess(ResponseBean entity);
    void submitOrderSuccess(SubmitOrderEntity entity);
}
