/*
 * Pairs an IActMySalesOrderView with a SellModel created in the constructor; the class has no
 * other members, so both fields keep the values set there.
 */
package com.norvevia.sellauction.presenter.mine;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IActMySalesOrderView;

public class ActMySalesOrderPresenter implements IBasePresenter {

    IActMySalesOrderView mView;
    SellModel model;

    /**
     * No requests are issued from here.
     */
    public ActMySalesOrderPresenter(IActMySalesOrderView mView) {
        this.mView = mView;
        model = new SellModel();
    }


}
