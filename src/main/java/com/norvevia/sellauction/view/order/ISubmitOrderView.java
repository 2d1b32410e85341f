/*
 * Extends IBaseView to deliver a GoodDetailsEntity, a message string, an argument-free
 * purchaseSuccess, and a raw ResponseBean through serarchFaceSuccess.
 */
package com.norvevia.sellauction.view.order;

import com.norvevia.common.base.IBaseView;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.sellauction.entity.GoodDetailsEntity;

public interface ISubmitOrderView extends IBaseView {
    void setGoodDetails(GoodDetailsEntity entity);
    void showPurchase(String msg);
    void purchaseSuccess();
    void serarchFaceSuccess(ResponseBean entity);
}
