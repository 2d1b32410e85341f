/*
 * Holds an IMessageNotificationView and a new SellModel, both set by the constructor; it issues no
 * requests of its own.
 */
package com.norvevia.sellauction.presenter;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.IMessageNotificationView;

public class MessageNotificationPresenter implements IBasePresenter {
    SellModel model;
    IMessageNotificationView mView;

    public MessageNotificationPresenter(IMessageNotificationView mView) {
        this.mView = mView;
        model = new SellModel();
    }

}
