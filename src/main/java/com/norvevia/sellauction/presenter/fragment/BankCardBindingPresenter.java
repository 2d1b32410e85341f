/*
 * Holds an IBankCardBindingView and a new SellModel for bank card binding but sends no requests;
 * the constructor only stores both.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.fragment.IBankCardBindingView;

public class BankCardBindingPresenter implements IBasePresenter {

    IBankCardBindingView mView;
    SellModel model;

    public BankCardBindingPresenter(IBankCardBindingView view) {
        this.mView = view;
        this.model = new SellModel();
    }
}
