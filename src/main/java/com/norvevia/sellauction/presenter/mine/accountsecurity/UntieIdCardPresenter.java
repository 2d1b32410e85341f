/*
 * Stores an IUntieIdCardView and a new SellModel but defines no requests, so this presenter never
 * calls back into its view.
 */
package com.norvevia.sellauction.presenter.mine.accountsecurity;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.accountsecurity.IUntieIdCardView;

public class UntieIdCardPresenter implements IBasePresenter {

    IUntieIdCardView mView;
    SellModel model;

    public UntieIdCardPresenter(IUntieIdCardView mView) {
        this.mView = mView;
        model = new SellModel();
    }
}
