/*
 * Pairs an IRealNameAuthenticationView with a new SellModel and defines no requests; the
 * constructor only stores the view and creates the model.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.fragment.IRealNameAuthenticationView;

public class RealNameAuthenticationPresenter implements IBasePresenter {
    IRealNameAuthenticationView mView;
    SellModel model;

    public RealNameAuthenticationPresenter(IRealNameAuthenticationView view) {
        mView = view;
        model = new SellModel();
    }
}
