/*
 * Pairs an ILoginAndRegisteredView with a new SellModel in the constructor; it issues no requests
 * of its own.
 */
package com.norvevia.sellauction.presenter;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.ILoginAndRegisteredView;

public class LoginAndRegisteredPresenter implements IBasePresenter {
    SellModel model;
    ILoginAndRegisteredView mView;

    public LoginAndRegisteredPresenter(ILoginAndRegisteredView mView) {
        this.mView = mView;
        model = new SellModel();
    }
}
