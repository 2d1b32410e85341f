/*
 * Keeps the given IIntegralMallPickUpOrderView and a new SellModel but defines no requests, so
 * nothing in this class calls the model.
 */
package com.norvevia.sellauction.presenter.mine;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IIntegralMallPickUpOrderView;

public class IntegralMallPickUpOrderPresenter implements IBasePresenter {
    IIntegralMallPickUpOrderView mView;
    SellModel model;

    public IntegralMallPickUpOrderPresenter(IIntegralMallPickUpOrderView mView) {
        this.mView = mView;
        model = new SellModel();
    }
}
