/*
 * Holds an IExchangeCardSuccessView and a new SellModel, both set in the constructor, and defines
 * no requests of its own.
 */
package com.norvevia.sellauction.presenter.rightscenter;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.rightscenter.IExchangeCardSuccessView;

public class ExchangeCardSuccessPresenter implements IBasePresenter {

    IExchangeCardSuccessView mView;
    SellModel model;

    public ExchangeCardSuccessPresenter(IExchangeCardSuccessView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }

}
