/*
 * Holds a view and a new SellModel for the authentication-success screen; it sends no requests, so
 * the model is created but never called here.
 */
package com.norvevia.sellauction.presenter.mine;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IAuthenticationCenterSuccessView;

public class AuthenticationCenterSuccessPresenter implements IBasePresenter {
    SellModel model;
    IAuthenticationCenterSuccessView mView;

    public AuthenticationCenterSuccessPresenter(IAuthenticationCenterSuccessView mView) {
        this.mView = mView;
        model = new SellModel();
    }
}
