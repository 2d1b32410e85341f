package com.norvevia.sellauction.presenter.mine;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IActCashWithdrawalCenterView;

public class ActMySalesOrderPresenter implements IBasePresenter {

    IActCashWithdrawalCenterView mView;
    SellModel model;

    /**
     * Typed against the cash-withdrawal view interface; no requests are issued from here.
     */
    public ActMySalesOrderPresenter(IActCashWithdrawalCenterView mView) {
        this.mView = mView;
        model = new SellModel();
    }


}
