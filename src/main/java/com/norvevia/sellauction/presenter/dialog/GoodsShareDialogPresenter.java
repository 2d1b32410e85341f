/*
 * Pairs an IGoodsShareDialogView with a new SellModel and defines no behaviour beyond its
 * constructor.
 */
package com.norvevia.sellauction.presenter.dialog;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.dialog.IGoodsShareDialogView;

public class GoodsShareDialogPresenter implements IBasePresenter {
    IGoodsShareDialogView mView;
    SellModel             model;
    public GoodsShareDialogPresenter(IGoodsShareDialogView mView) {
        this.mView = mView;
        model      = new SellModel();
    }
}
