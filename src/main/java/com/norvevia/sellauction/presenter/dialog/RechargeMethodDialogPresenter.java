/*
 * Drives a payment-method dialog: each public method issues one SellModel request bound to the
 * fragment's destroy event and routes the ResponseBean back to the view, and all but shoppaynotify
 * and shoppaynotifynew show progress first. A response code of 0 means success, any other code
 * shows the server's msg as a toast, and transport failures show the ApiException message. newpay,
 * mergepay and shoppay turn the response data into an ArousePaymentEntity for the view. The two
 * notify requests only signal payment success, and getUserInfo refreshes the cached user through
 * UserInfoManager before asking the view to rebind.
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
import com.norvevia.sellauction.view.dialog.IRechargeMethodDialogView;

import java.util.HashMap;
import java.util.Map;

/**
 * Every request method except sendQueryUrl checks bean.code == 0 before acting on the response
 * data.
 */
public class RechargeMethodDialogPresenter implements IBasePresenter {
    /**
     * Set once in the constructor; every request and callback reports to this view.
     */
    IRechargeMethodDialogView mView;
    /**
     * A fresh SellModel per presenter, used to build each request stream.
     */
    SellModel model;

    public RechargeMethodDialogPresenter(IRechargeMethodDialogView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * Sends the caller's params unchanged; on code 0 the parsed entity goes to rechargeSuccess,
     * the same callback shoppay uses.
     */
    public void newpay(Map<String, String> params) {
        mView.showProgress();
        // bindUntilEvent(DESTROY) ends the subscription when the dialog fragment is destroyed, so
        // callbacks do not reach a destroyed view.
        model.newpay(params).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // Progress is hidden before the code check, so it clears on every server
                        // reply, including replies whose data fails to parse below.
                        mView.hideProgress();
                        try {
                            if (bean.code == 0) {
                                // bean.data has no fixed type, so it is written back to JSON and
                                // parsed again as the entity; data that does not fit throws into
                                // the catch.
                                String strSession = GsonUtils.getInstance().toJson(bean.data);
                                ArousePaymentEntity banks = GsonUtils.getInstance().fromJson(strSession,
                                        ArousePaymentEntity.class);

                                mView.rechargeSuccess(banks);
                            } else {
                                // String.valueOf turns a null msg into the text "null" instead of
                                // throwing.
                                mView.toast(String.valueOf(bean.msg));
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged; the view gets neither a success
                            // callback nor a toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Transport and API errors arrive here instead of OnSuccess, so progress
                        // is hidden on this path as well.
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Same flow as newpay, but the request goes through model.mergeppay and success is reported
     * through submitOrdeSuccess.
     */
    public void mergepay(Map<String, String> params) {
        mView.showProgress();
        model.mergeppay(params).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            if (bean.code == 0) {
                                String strSession = GsonUtils.getInstance().toJson(bean.data);
                                ArousePaymentEntity banks = GsonUtils.getInstance().fromJson(strSession,
                                        ArousePaymentEntity.class);

                                mView.submitOrdeSuccess(banks);
                            } else {
                                mView.toast(String.valueOf(bean.msg));
                            }
                        }catch (Exception e){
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

                    }
                });
    }

    /**
     * Fetches the given URL and hands the whole ResponseBean to sendQuerySuccess without checking
     * its code, so the view decides what the reply means.
     */
    public void sendQueryUrl(String url){
        mView.showProgress();
        model.sendQueryUrl(url)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        mView.sendQuerySuccess(bean);
                    }

                    // On failure the progress is hidden and the error message shown.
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

    /**
     * Progress is hidden for any code; a non-zero code shows the server message and triggers no
     * retry.
     */
    public void getUserInfo(int userId) {
        mView.showProgress();
        Map<String, String> pm = new HashMap<>();
        // The id is sent as its decimal string, so 42 becomes "42".
        pm.put("userId", String.valueOf(userId));
        model.getUserInfo(pm)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            if (bean.code == 0) {
                                mView.hideProgress();
                                String strSession = GsonUtils.getInstance().toJson(bean.data);
                                LoginEntity userEntity = GsonUtils.getInstance().fromJson(strSession, LoginEntity.class);
                                // The cached user is replaced before bindUserInfoView so the view
                                // reads the fresh data when it rebinds.
                                UserInfoManager.updateUser(userEntity);
                                mView.bindUserInfoView();
                            } else {
                                mView.hideProgress();
                                mView.toast(String.valueOf(bean.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Unlike the payment methods, a parse failure here also shows a fixed
                            // error toast.
                            mView.toast("数据解析错误");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A network or API failure hides progress and shows the error message.
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Same flow as newpay against model.shoppay; success also goes to rechargeSuccess.
     */
    public void shoppay(Map<String, String> params) {
        mView.showProgress();
        model.shoppay(params).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            if (bean.code == 0) {
                                String strSession = GsonUtils.getInstance().toJson(bean.data);
                                ArousePaymentEntity banks = GsonUtils.getInstance().fromJson(strSession, ArousePaymentEntity.class);

                                mView.rechargeSuccess(banks);
                            } else {
                                mView.toast(String.valueOf(bean.msg));
                            }
                        }catch (Exception e){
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

                    }
                });
    }

    /**
     * Reports a payment for orderId with the amount string sent under the "version" key; no
     * progress is shown before the map is built, and code 0 calls onPaySuccess with no payload.
     */
    public void shoppaynotify(int orderId, String txnAmt) {
        Map<String, String> pm = new HashMap<>();
        pm.put("id", String.valueOf(orderId));
        pm.put("version", txnAmt);
        mView.showProgress();
        model.shoppaynotify(pm)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            if (bean.code == 0) {
                                // Only the code is read on this path, so bean.data is ignored.
                                mView.onPaySuccess();
                            } else {
                                mView.toast(String.valueOf(bean.msg));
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

                    }
                });
    }

    /**
     * Same parameters and handling as shoppaynotify, sent through model.shoppaynotifynew.
     */
    public void shoppaynotifynew(int orderId, String txnAmt) {
        Map<String, String> pm = new HashMap<>();
        pm.put("id", String.valueOf(orderId));
        pm.put("version", txnAmt);
        mView.showProgress();
        model.shoppaynotifynew(pm)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            if (bean.code == 0) {
                                mView.onPaySuccess();
                            } else {
                                mView.toast(String.valueOf(bean.msg));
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

                    }
                });
    }

}
