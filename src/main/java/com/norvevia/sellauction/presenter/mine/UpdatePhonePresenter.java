/*
 * Pairs an IUpdatePhoneView with a new SellModel but defines no request methods; it only
 * implements IBasePresenter.
 */
package com.norvevia.sellauction.presenter.mine;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IUpdatePhoneView;

public class UpdatePhonePresenter implements IBasePresenter {
    SellModel model;
    IUpdatePhoneView mView;

    public UpdatePhonePresenter(IUpdatePhoneView sellModel) {
        this.mView = sellModel;
        this.model = new SellModel();
    }
}
