/*
 * Handles a payment-method dialog's requests through SellModel. zppaipay submits a payment and, on
 * code 0, passes the parsed ArousePaymentEntity to rechargeSuccess. sendQueryUrl forwards the raw
 * response, and getUserInfo reloads the stored user and rebinds the view. Each request shows
 * progress first and is bound to the fragment's DESTROY event. Of the three, only getUserInfo
 * toasts the server message for a non-zero code.
 */
package com.norvevia.sellauction.presenter.dialog;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.ArousePaymentEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.dialog.IPaymentMethodDialogView;

import java.util.HashMap;
import java.util.Map;

public class PaymentMethodDialogPresenter implements IBasePresenter {
    IPaymentMethodDialogView mView;
    SellModel                model;

    /**
     * The view is held for every callback, and each presenter instance gets its own SellModel.
     */
    public PaymentMethodDialogPresenter(IPaymentMethodDialogView mView) {
        this.mView = mView;
        model      = new SellModel();
    }




    public void zppaipay(Map<String, String> map) {
        mView.showProgress();
        // Non-zero codes produce no callback and no toast, and progress is cleared by OnFail or
        // OnCompleted. Response data is parsed into the entity handed to rechargeSuccess, and a
        // parse exception is only logged.
        model.zppaipay(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    if (responseBean.code == 0) {
                        String s = GsonUtils.getInstance().toJson(responseBean.data);
                        ArousePaymentEntity paymentEntit = GsonUtils.getInstance().fromJson(s, ArousePaymentEntity.class);
                        mView.rechargeSuccess(paymentEntit);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }
            @Override
            public void OnCompleted() {
                mView.hideProgress();
            }
        });
    }

    public void sendQueryUrl(String url) {
        mView.showProgress();
        // The ResponseBean reaches sendQuerySuccess whatever its code, after progress is hidden.
        model.sendQueryUrl(url).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
                mView.sendQuerySuccess(responseBean);
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {
            }
        });

    }
    public void getUserInfo(int id) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // userId carries the id as a decimal string.
        map.put("userId", String.valueOf(id));
        model.getUserInfo(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // Progress is hidden for every code; only code 0 updates the user.
                            mView.hideProgress();
                            if (responseBean.code == 0) {
                                String      s          = GsonUtils.getInstance().toJson(responseBean.data);
                                LoginEntity loginEntit = GsonUtils.getInstance().fromJson(s, LoginEntity.class);
                                // The store is updated before bindUserInfoView is called, so the
                                // rebind happens after the new user is in place.
                                UserInfoManager.updateUser(loginEntit);
                                mView.bindUserInfoView();
                            } else {
                                mView.toast(String.valueOf(responseBean.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception from parsing or updating ends in a fixed toast. An
                            // exception thrown before updateUser leaves the stored user unchanged
                            // and the view not rebound.
                            mView.toast("数据解析错误");
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // API failures hide progress and show the error message.
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }
                });
    }

}
