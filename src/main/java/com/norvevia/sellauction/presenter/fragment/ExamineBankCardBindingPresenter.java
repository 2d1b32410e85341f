/*
 * Pairs an IExamineBankCardBindingView with a fresh SellModel for the card binding review screen;
 * nothing beyond storing both in the constructor happens here.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.fragment.IExamineBankCardBindingView;

public class ExamineBankCardBindingPresenter implements IBasePresenter {

    IExamineBankCardBindingView mView;
    SellModel model;

    public ExamineBankCardBindingPresenter(IExamineBankCardBindingView view) {
        this.mView = view;
        this.model = new SellModel();
    }
}
