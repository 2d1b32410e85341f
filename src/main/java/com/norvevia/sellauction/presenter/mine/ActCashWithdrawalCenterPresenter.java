/*
 * Holds an IActCashWithdrawalCenterView and a SellModel created in the constructor, and defines no
 * requests or other methods beyond that constructor.
 */
package com.norvevia.sellauction.presenter.mine;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IActCashWithdrawalCenterView;

public class ActCashWithdrawalCenterPresenter implements IBasePresenter {

    IActCashWithdrawalCenterView mView;
    SellModel model;

    public ActCashWithdrawalCenterPresenter(IActCashWithdrawalCenterView mView) {
        this.mView = mView;
        model = new SellModel();
    }


}
