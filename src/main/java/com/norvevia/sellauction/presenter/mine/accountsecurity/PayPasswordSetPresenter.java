/*
 * Joins the payment-password view to a new SellModel at construction. It defines no requests and
 * holds only those two references.
 */
package com.norvevia.sellauction.presenter.mine.accountsecurity;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.accountsecurity.IPayPasswordSetView;

public class PayPasswordSetPresenter implements IBasePresenter {

    IPayPasswordSetView mView;
    SellModel model;

    public PayPasswordSetPresenter(IPayPasswordSetView iPayPasswordSetView) {
        this.mView = iPayPasswordSetView;
        model = new SellModel();
    }
}
