/*
 * Holds the withdrawal success view and a SellModel created in the constructor; it sends no
 * requests and has no other methods.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IWithdrawalAmountSuccessView;

/**
 * <p>
 * 提现成功
 */
public class WithdrawalAmountSuccessPresenter implements IBasePresenter {
    IWithdrawalAmountSuccessView mView;
    SellModel model;

    public WithdrawalAmountSuccessPresenter(IWithdrawalAmountSuccessView view) {
        this.mView = view;
        model = new SellModel();
    }

}
