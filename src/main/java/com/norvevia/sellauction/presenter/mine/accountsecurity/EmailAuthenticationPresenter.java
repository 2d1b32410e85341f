/*
 * Runs the two steps of email verification. sendEmile asks for a code for an address, and
 * checkemilecode submits the caller's parameters to confirm it. Both show progress first, toast
 * the server message whenever the server answers, and report code 0 to the view as success.
 * Progress is hidden from the fail or the completed callback, and each subscription ends when the
 * activity is destroyed.
 */
package com.norvevia.sellauction.presenter.mine.accountsecurity;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.accountsecurity.IEmailAuthenticationView;

import java.util.HashMap;
import java.util.Map;

public class EmailAuthenticationPresenter implements IBasePresenter {

    IEmailAuthenticationView mView;
    SellModel model;

    public EmailAuthenticationPresenter(IEmailAuthenticationView iEmailAuthenticationView) {
        this.mView = iEmailAuthenticationView;
        model = new SellModel();
    }

    public void sendEmile(String email) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        // Only the address is sent, and it is not checked here, so an empty or null email goes
        // through as given.
        params.put("emile", email);

        model.sendEmile(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        // The message is toasted before the code is checked, so both outcomes show
                        // it. String.valueOf turns a null msg into the text "null" rather than
                        // passing null.
                        mView.toast(String.valueOf(entity.msg));
                        if (entity.code == 0) {
                            mView.sendEmileSuccess();
                        } else {
                            mView.sendEmileFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.sendEmileFail();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * The caller builds params, and this method forwards them without adding anything.
     */
    public void checkemilecode(Map<String, String> params) {
        mView.showProgress();
        model.checkemilecode(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {

                        mView.toast(String.valueOf(entity.msg));
                        // A non-zero code only shows the toast. Unlike sendEmile, the view gets no
                        // failure callback for a server rejection here.
                        if (entity.code == 0) {
                            mView.checkemileCodeSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.sendEmileFail();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
