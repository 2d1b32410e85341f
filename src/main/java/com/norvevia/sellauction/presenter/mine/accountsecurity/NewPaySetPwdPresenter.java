/*
 * Submits a new payment password. setpasswd forwards the caller's parameters to SellModel, toasts
 * the server's reply, and calls setPasswdSuccess only when the response code is 0. Progress is
 * shown first and hidden from the fail or completed callback. The subscription ends when the
 * activity is destroyed.
 */
package com.norvevia.sellauction.presenter.mine.accountsecurity;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.accountsecurity.INewPaySetPwdView;

import java.util.Map;

public class NewPaySetPwdPresenter implements IBasePresenter {

    INewPaySetPwdView mView;
    SellModel model;

    public NewPaySetPwdPresenter(INewPaySetPwdView iEmailAuthenticationView) {
        this.mView = iEmailAuthenticationView;
        model = new SellModel();
    }

    /**
     * params are sent unchanged, so whatever the caller puts in them, including the password
     * value, reaches the model as given.
     */
    public void setpasswd(Map<String, String> params) {
        mView.showProgress();

        model.setpasswd(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        // The toast comes first, so a rejected request shows only the server
                        // message, and the view gets no failure callback.
                        mView.toast(String.valueOf(entity.msg));
                        if (entity.code == 0) {
                            mView.setPasswdSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // The error is toasted before progress is hidden. String.valueOf turns a
                        // null message into the text "null".
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
