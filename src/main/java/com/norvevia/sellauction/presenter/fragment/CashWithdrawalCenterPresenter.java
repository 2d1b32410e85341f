/*
 * Keeps an ICashWithdrawalCenterView and its own SellModel for the withdrawal center, yet defines
 * no request methods; construction only stores them.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.fragment.ICashWithdrawalCenterView;

public class CashWithdrawalCenterPresenter implements IBasePresenter {

    ICashWithdrawalCenterView mView;
    SellModel model;

    public CashWithdrawalCenterPresenter(ICashWithdrawalCenterView view) {
        this.mView = view;
        this.model = new SellModel();
    }
}
