/*
 * Joins the cancellation-submit view to a new SellModel at construction. It defines no requests of
 * its own, so it holds only those two references.
 */
package com.norvevia.sellauction.presenter.mine.accountsecurity;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.accountsecurity.ISubmitCancellationView;

public class SubmitCancellationPresenter implements IBasePresenter {

    ISubmitCancellationView mView;
    SellModel model;

    public SubmitCancellationPresenter(ISubmitCancellationView iBankCardListView) {
        this.mView = iBankCardListView;
        model = new SellModel();
    }
}
