/*
 * Runs the payment steps behind a password dialog. newpay and zpnewpay submit a payment and report
 * through rechargeSuccess or rechargeSuccessFail; zppaipay does the same without reading response
 * data, and integralOrderPay and integralpay report through orderPaySuccess. smsSend requests a
 * code, and getUserInfo refreshes the stored user and re-registers the JPush alias without
 * touching the view. Each request is bound to the fragment's DESTROY event. Code 0 means success
 * and other codes are toasted, except that code 1 goes to rechargeSuccessFail in four methods and
 * code 1001 opens a dialog in integralOrderPay.
 */
package com.norvevia.sellauction.presenter.dialog;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.entity.ArousePaymentEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.dialog.IPayPasswordDialogView;

import java.util.HashMap;
import java.util.Map;

public class PayPasswordDialogPresenter implements IBasePresenter {
    IPayPasswordDialogView mView;
    SellModel              model;
    /**
     * Each presenter creates its own SellModel, and the view is kept for use from every callback
     * below.
     */
    public PayPasswordDialogPresenter(IPayPasswordDialogView mView) {
        this.mView = mView;
        model      = new SellModel();
    }

    /**
     * Progress is hidden at the top of OnSuccess before any branching, so every outcome, including
     * a parse error, leaves the spinner off. OnCompleted does nothing.
     */
    public void newpay(Map<String, String> map) {
        mView.showProgress();
        model.newpay(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();

                try {
                    if (responseBean.code == 0) {
                        // data is turned into JSON text first so that both a missing payload and a
                        // JSON null can be detected before parsing.
                        String s = GsonUtils.getInstance().toJson(responseBean.data);
                        // The parsed entity is used when the JSON string is non-empty; an
                        // empty or null payload yields a blank ArousePaymentEntity instead.
                        if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                            ArousePaymentEntity paymentEntity = GsonUtils.getInstance().fromJson(s, ArousePaymentEntity.class);
                            mView.rechargeSuccess(paymentEntity);
                        } else {
                            mView.rechargeSuccess(new ArousePaymentEntity());
                        }
                    } else if (responseBean.code == 1) {
                        // Code 1 goes to rechargeSuccessFail with the server message instead of a
                        // toast, so the view chooses how to show the failed payment.
                        mView.rechargeSuccessFail(responseBean.msg);
                    } else {
                        mView.toast(String.valueOf(responseBean.msg));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing throws, the server message is still toasted as a fallback.
                    mView.toast(responseBean.msg);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                // String.valueOf turns a null exception message into the text "null" before it is
                // toasted.
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {
            }
        });
    }

    public void zppaipay( Map<String, String> map){
        mView.showProgress();
        // Unlike newpay, progress is hidden from OnFail or OnCompleted. The server message is
        // toasted before branching, so codes 0 and 1 show it alongside their callbacks. Code 0
        // always passes an empty ArousePaymentEntity because response data is not read.
        model.zppaipay(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    mView.toast(responseBean.msg);
                    if(responseBean.code==0){
                        mView.rechargeSuccess(new ArousePaymentEntity());
                    }else if (responseBean.code == 1) {
                        mView.rechargeSuccessFail(responseBean.msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.toast(responseBean.msg);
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

    public void smsSend(Map<String, String> map) {
        mView.showProgress();
        // Both a non-zero code and a transport failure call smsSendFail, so the view hears about
        // every unsuccessful outcome and not only about successes.
        model.smsSend(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.toast(responseBean.msg);
                if (responseBean.code == 0) {
                    mView.smsSendSubscribe();
                } else {
                    mView.smsSendFail();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.smsSendFail();
            }

            @Override
            public void OnCompleted() {
                mView.hideProgress();
            }
        });
    }

    public void integralOrderPay(Map<String, String> map) {
        mView.showProgress();
        // Code 1001 is singled out and passed to showorderPayDialog with the server message. Code
        // 1 has no branch of its own here and is toasted like any other non-zero code.
        model.integralorderpay(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    if (responseBean.code == 0) {
                        String s = GsonUtils.getInstance().toJson(responseBean.data);
                        // Same empty-or-null guard as newpay: a blank entity is passed when data
                        // serializes to nothing or to null.
                        if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                            ArousePaymentEntity paymentEntit = GsonUtils.getInstance().fromJson(s, ArousePaymentEntity.class);
                            mView.orderPaySuccess(paymentEntit);
                        } else {
                            mView.orderPaySuccess(new ArousePaymentEntity());

                        }
                    }else if(responseBean.code==1001){
                        mView.showorderPayDialog(responseBean.msg);
                    } else {
                        mView.toast(String.valueOf(responseBean.msg));


                    }
                } catch (Exception e) {
                    // Parse failures are only logged, with no view callback; progress is left to
                    // OnFail or OnCompleted.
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

    public void integralpay(Map<String, String> map) {
        mView.showProgress();
        // Matches integralOrderPay, except that code 1 goes to rechargeSuccessFail where
        // integralOrderPay sends code 1001 to a dialog.
        model.integralpay(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    if (responseBean.code == 0) {
                        String s = GsonUtils.getInstance().toJson(responseBean.data);
                        if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                            ArousePaymentEntity paymentEntit = GsonUtils.getInstance().fromJson(s, ArousePaymentEntity.class);
                            mView.orderPaySuccess(paymentEntit);
                        } else {
                            mView.orderPaySuccess(new ArousePaymentEntity());

                        }
                    } else if (responseBean.code == 1) {
                        mView.rechargeSuccessFail(responseBean.msg);
                    } else {
                        mView.toast(String.valueOf(responseBean.msg));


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

    /**
     * Shows no progress and reports nothing to the view on any outcome; failures and non-zero
     * codes are dropped.
     */
    public void getUserInfo(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(id));
        model.getUserInfo(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            if (responseBean.code == 0) {
                                String      s          = GsonUtils.getInstance().toJson(responseBean.data);
                                LoginEntity loginEntit = GsonUtils.getInstance().fromJson(s, LoginEntity.class);
                                // The alias is removed and then set again before the user is
                                // stored. Both calls take loginEntit.id, and setAlias also takes
                                // its string form as the alias. If either call throws, the catch
                                // below skips updateUser.
                                JPushInterface.deleteAlias(MApplication.getAppContext(), loginEntit.id);
                                JPushInterface.setAlias(MApplication.getAppContext(), loginEntit.id, String.valueOf(loginEntit.id));
                                UserInfoManager.updateUser(loginEntit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                    }
                });
    }
    /**
     * Same response handling as newpay, against the model's zpnewpay call: progress is hidden
     * first, code 0 goes to rechargeSuccess, code 1 to rechargeSuccessFail, and other codes are
     * toasted.
     */
    public void zpnewpay(Map<String, String> map) {
        mView.showProgress();
        model.zpnewpay(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();

                try {
                    if (responseBean.code == 0) {
                        String s = GsonUtils.getInstance().toJson(responseBean.data);
                        // As in newpay, an empty or null data string is replaced by an empty
                        // ArousePaymentEntity.
                        if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                            ArousePaymentEntity paymentEntity = GsonUtils.getInstance().fromJson(s, ArousePaymentEntity.class);
                            mView.rechargeSuccess(paymentEntity);
                        } else {
                            mView.rechargeSuccess(new ArousePaymentEntity());
                        }
                    } else if (responseBean.code == 1) {
                        mView.rechargeSuccessFail(responseBean.msg);
                    } else {
                        mView.toast(String.valueOf(responseBean.msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.toast(responseBean.msg);
                }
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
}
