/*
 * Backs a password-recovery flow with three separate server calls through SellModel. verifyidcard
 * checks an ID card number, getSmsCode asks for a text code for a mobile number, and bindMobiles
 * submits parameters built by the caller. Each call shows progress, sends code 0 to a success
 * callback and any other code to a toast or failure callback, then hides progress from the fail or
 * completed callback. The methods share no state beyond the view and the model, so the view
 * decides the order in which they run.
 */
package com.norvevia.sellauction.presenter.mine.accountsecurity;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.accountsecurity.IFindPasswordView;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordPresenter implements IBasePresenter {

    IFindPasswordView mView;
    SellModel model;

    public FindPasswordPresenter(IFindPasswordView iPayPasswordSetView) {
        this.mView = iPayPasswordSetView;
        model = new SellModel();
    }

    public void verifyidcard(String idcard) {

        Map<String, String> params = new HashMap<>();
        params.put("idcard", idcard);
        mView.showProgress();
        model.verifyidcard(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        try {
                            if (entity.code == 0) {
                                mView.verifyidCardSuccess();
                            } else {
                                // A rejection shows the server message. A null msg becomes the
                                // text "null" rather than a null argument.
                                mView.toast(String.valueOf(entity.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    public void getSmsCode(String param) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", param);
        // type is fixed to "1" for every request from this method.
        // SmsCertificationPresenter.getSmsCode sends the same value.
        params.put("type", "1");

        model.getSmsCode(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        if (entity.code == 0) {
                            // On success the view receives the server msg through setSmsCode, not
                            // a separate code field.
                            mView.setSmsCode(entity.msg);
                        } else {
                            mView.failSmsCode(entity.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A request failure uses the same failSmsCode path as a server rejection,
                        // carrying the ApiException's message instead of entity.msg.
                        mView.failSmsCode(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * The caller assembles params, and they reach the model unchanged.
     */
    public void bindMobiles(Map<String, String> params) {
        mView.showProgress();

        model.bindMobiles(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        if (entity.code == 0) {
                            mView.bindMobilesSuccess();
                        } else {
                            mView.toast(entity.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // Unlike verifyidcard, a request failure here also toasts the error
                        // message, so the user sees why binding failed.
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
