/*
 * Holds an IActPayBillOrderView and a SellModel created in the constructor, and has no methods
 * beyond that constructor.
 */
package com.norvevia.sellauction.presenter.mine;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IActPayBillOrderView;

public class ActPayBillOrderPresenter implements IBasePresenter {

    IActPayBillOrderView mView;
    SellModel model;

    public ActPayBillOrderPresenter(IActPayBillOrderView mView) {
        this.mView = mView;
        model = new SellModel();
    }


}
