/*
 * Handles phone-number verification and several account actions, each sending one request through
 * SellModel. getSmsCode asks for a text code, while bindMobiles, changemobile, logoutcancel and
 * logoutbank forward parameters built by the caller. Every method shows progress first, ties its
 * subscription to the activity's DESTROY event, and hides progress from the fail or completed
 * callback. The methods share only the view and the model, so the screen decides which one runs
 * and when. Apart from toast text, the view's callbacks carry no data back.
 */
package com.norvevia.sellauction.presenter.mine.accountsecurity;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.accountsecurity.ISmsCertificationView;

import java.util.HashMap;
import java.util.Map;

public class SmsCertificationPresenter implements IBasePresenter {

    ISmsCertificationView mView;
    SellModel model;

    public SmsCertificationPresenter(ISmsCertificationView iSmsCertificationView) {
        this.mView = iSmsCertificationView;
        model = new SellModel();
    }

    public void getSmsCode(String param) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", param);
        // type is fixed to "1", the same value that FindPasswordPresenter.getSmsCode sends.
        params.put("type", "1");
        model.getSmsCode(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        // The server message is toasted for both outcomes. Code 0 then goes to
                        // sendEmileSuccess, and any other code goes to sendEmileFail.
                        mView.toast(String.valueOf(entity.msg));
                        if (entity.code == 0) {
                            mView.sendEmileSuccess();
                        } else {
                            mView.sendEmileFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure calls sendEmileFail with no toast, so the view gets no
                        // message text on this path.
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
     * Same flow as FindPasswordPresenter.bindMobiles: code 0 calls bindMobilesSuccess, and any
     * other code toasts the server message. A request failure toasts the exception's message.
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
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    public void changemobile(Map<String, String> params) {
        mView.showProgress();

        model.changemobile(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {

                        // changemobile, logoutcancel and logoutbank follow one pattern. The server
                        // message is toasted first, and only code 0 calls the matching success
                        // callback. Any other code leaves the view as it was, apart from the
                        // toast.
                        mView.toast(entity.msg);
                        if (entity.code == 0) {
                            mView.changeMobileSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * params come from the caller and pass through untouched. Success is reported through
     * logoutcancelSuccess.
     */
    public void logoutcancel(Map<String, String> params) {
        mView.showProgress();

        model.logoutcancel(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {

                        mView.toast(entity.msg);
                        if (entity.code == 0) {
                            mView.logoutcancelSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Same flow as logoutcancel, with logoutbankSuccess as the success callback. Request failures
     * toast the exception's message.
     */
    public void logoutbank(Map<String, String> params) {
        mView.showProgress();

        model.logoutbank(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {

                        mView.toast(entity.msg);
                        if (entity.code == 0) {
                            mView.logoutbankSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
