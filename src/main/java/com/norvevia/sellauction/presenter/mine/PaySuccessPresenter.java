/*
 * Holds the pay-success view given to it and makes no requests of its own.
 */
package com.norvevia.sellauction.presenter.mine;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.view.mine.IPaySuccessView;

public class PaySuccessPresenter implements IBasePresenter {

    public IPaySuccessView mView;

    public PaySuccessPresenter(IPaySuccessView view) {
        mView = view;
    }
}
