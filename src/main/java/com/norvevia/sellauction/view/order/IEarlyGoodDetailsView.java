/*
 * Extends IBaseView to deliver a GoodDetailsEntity, a message string and an int from
 * timeCardSuccess, along with two argument-free callbacks.
 */
package com.norvevia.sellauction.view.order;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.GoodDetailsEntity;

public interface IEarlyGoodDetailsView extends IBaseView {
    void setGoodDetails(GoodDetailsEntity entity);
    void showPurchase(String msg);
    void isNewUserSuccess();
    void timecardshiyongSuccess();
    void timeCardSuccess(int timeCard);
}
