/*
 * Holds an IActPickUpOrderView and a SellModel created in the constructor, and has no methods
 * beyond that constructor.
 */
package com.norvevia.sellauction.presenter.mine;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IActPickUpOrderView;

public class ActPickUpOrderPresenter implements IBasePresenter {

    IActPickUpOrderView mView;
    SellModel model;

    public ActPickUpOrderPresenter(IActPickUpOrderView mView) {
        this.mView = mView;
        model = new SellModel();
    }


}
