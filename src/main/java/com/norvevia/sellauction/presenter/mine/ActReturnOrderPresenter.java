/*
 * Holds an IActReturnOrderView and a SellModel created in the constructor, and has no methods
 * beyond that constructor.
 */
package com.norvevia.sellauction.presenter.mine;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IActReturnOrderView;

public class ActReturnOrderPresenter implements IBasePresenter {

    IActReturnOrderView mView;
    SellModel model;

    public ActReturnOrderPresenter(IActReturnOrderView mView) {
        this.mView = mView;
        model = new SellModel();
    }


}
