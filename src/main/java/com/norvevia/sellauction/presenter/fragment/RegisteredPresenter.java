/*
 * Handles a sign-up flow: it requests an SMS code for a mobile number, binds a mobile from a
 * caller-built map, loads an agreement by type, and submits the registration, which on success
 * sets a push alias for the returned user. Each request goes through SellModel, is bound to the
 * fragment's DESTROY event, and shows progress until OnCompleted or OnFail hides it. Results reach
 * the view through separate success and failure callbacks or through toasts. The alias can only be
 * set after the registration response is parsed, because it uses the returned user id.
 */
package com.norvevia.sellauction.presenter.fragment;

import cn.jpush.android.api.JPushInterface;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.entity.AgreementDetailEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.LoginInfo;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.fragment.IRegisteredView;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册账号
 */
public class RegisteredPresenter implements IBasePresenter {
    SellModel model;
    IRegisteredView mView;

    public RegisteredPresenter(IRegisteredView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * Sends the mobile with "type" fixed to 1. Code 0 passes the server message to setSmsCode;
     * other codes and failed requests go to failSmsCode.
     */
    public void getSmsCode(String mobile) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", String.valueOf(1));
        model.getSmsCode(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 0) {
                            mView.setSmsCode(bean.msg);
                        } else {
                            mView.failSmsCode(bean.msg);
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.failSmsCode(e.getMsg());
                    }
                });
    }

    public void bindMobile(Map<String, String> map) {
        mView.showProgress();
        model.bindMobile(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // The message is toasted for every response and is then also passed to
                        // bindMobileSuccess or bindMobileFail depending on the code.
                        mView.toast(String.valueOf(bean.msg));
                        if (bean.code == 0) {
                            mView.bindMobileSuccess(bean.msg);
                        } else {
                            mView.bindMobileFail(bean.msg);
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }
                });
    }

    /**
     * Loads the agreement for the given type and passes the parsed entity to agreementDetail. A
     * parse exception is only logged, so the view receives nothing.
     */
    public void agreementDetailList(int type) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        model.agreementDetailList(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            AgreementDetailEntity entity = GsonUtils.getInstance().fromJson(json, AgreementDetailEntity.class);
                            mView.agreementDetail(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Maps LoginInfo to the request keys: auth_mobile and code_mobile keep their names,
     * invited_code goes out as "yphone", pwd as "pwd", and "status" is always "1".
     */
    public void newpromotion(LoginInfo info) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("auth_mobile", info.auth_mobile);
        map.put("code_mobile", info.code_mobile);
        map.put("yphone", info.invited_code);
        map.put("pwd", info.pwd);
        map.put("status", "1");
        model.newpromotion(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            if (bean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(bean.data);
                                LoginEntity entity = GsonUtils.getInstance().fromJson(json, LoginEntity.class);
                                // The previous alias is removed before the new one is set, and the
                                // new alias is the user id as text, so JPush messages addressed to
                                // this account reach this device.
                                JPushInterface.deleteAlias(MApplication.getAppContext(), entity.id);
                                JPushInterface.setAlias(MApplication.getAppContext(), entity.id, String.valueOf(entity.id));
                                // loginSuccess runs only after both alias calls. A nonzero code
                                // toasts the server message instead, and a parse exception is
                                // logged with no view callback.
                                mView.loginSuccess(entity);
                            } else {
                                mView.toast(bean.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failed request hides progress and toasts the error message from the
                        // exception.
                        mView.toast(e.getMsg());
                    }
                });
    }
}
