/*
 * Sends verification codes by email or SMS and submits password changes, relaying server messages
 * to the view. Each request shows progress first and hides it in OnFail or OnCompleted, whichever
 * ends the stream. Server replies are toasted whatever their code, and only code 0 counts as
 * success. Email and SMS report through the same sendEmileSuccess and sendEmileFail callbacks, so
 * the callback alone doesn't tell the view which channel answered.
 */
package com.norvevia.sellauction.presenter.mine.accountsecurity;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.accountsecurity.IUpdatePasswordView;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordPresenter implements IBasePresenter {

    IUpdatePasswordView mView;
    SellModel model;

    public UpdatePasswordPresenter(IUpdatePasswordView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * Builds the request with the key "emile" and type "0". A reply with a nonzero code toasts msg
     * and then calls sendEmileFail. A transport or API failure calls sendEmileFail with no toast.
     */
    public void sendEmile(String email) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("emile", email);
        map.put("type", "0");
        model.sendEmile(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.toast(String.valueOf(bean.msg));
                        if (bean.code == 0) {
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
                        // The success path doesn't hide progress in OnSuccess, so this is where it
                        // is hidden.
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Follows the same flow as sendEmile but with "mobile" and type "1". Success and failure still
     * go through the email-named callbacks.
     */
    public void getSmsCode(String mobile) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "1");
        model.getSmsCode(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.toast(String.valueOf(bean.msg));
                        if (bean.code == 0) {
                            mView.sendEmileSuccess();
                        } else {
                            mView.sendEmileFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.sendEmileFail();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Sends the caller-built map unchanged. A nonzero code only toasts msg and calls no failure
     * method, so the view stays as it was apart from progress being hidden later. OnFail toasts
     * the exception message.
     */
    public void changepasswd(Map<String, String> map) {
        mView.showProgress();
        model.changepasswd(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.toast(String.valueOf(bean.msg));
                        if (bean.code == 0) {
                            mView.changePasswdSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Handled exactly like changepasswd but calls model.changepasswdv. Both end in
     * changePasswdSuccess, so the view can't tell which of the two succeeded.
     */
    public void changepasswdv(Map<String, String> map) {
        mView.showProgress();
        model.changepasswdv(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.toast(String.valueOf(bean.msg));
                        if (bean.code == 0) {
                            mView.changePasswdSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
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
