/*
 * Drives the recharge screen. It loads system settings and the current user into UserInfoManager,
 * submits a recharge request and turns a successful reply into payment data, and passes a query
 * call's raw response to the view. Every request goes through one SellModel and is bound to the
 * activity's DESTROY event, so the stream ends when the activity is destroyed. Results reach the
 * view through status values 6 and 3, progress show and hide calls, toasts, or typed success
 * callbacks.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.ArousePaymentEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.SystemSettingEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.mine.IMyRechargeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值
 */
public class MyRechargePresenter implements IBasePresenter {
    /**
     * Created with the presenter; all four request methods share this model instance and the view.
     */
    SellModel model = new SellModel();
    IMyRechargeView mView;

    public MyRechargePresenter(IMyRechargeView view) {
        mView = view;
    }

    /**
     * Loads settings without showing progress and without checking result.code. Status 6 is set
     * only after the settings entity is parsed and stored. Any exception during parsing or
     * storing, and any API failure, sets status 3 instead.
     */
    public void systemSetting() {
        model.systemSettings()
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            // Writing result.data back to JSON and parsing that JSON again turns
                            // the loosely typed payload into a typed entity; every parser in these
                            // presenters uses the same round trip.
                            String json = GsonUtils.getInstance().toJson(result.data);
                            SystemSettingEntity systemSettingEntity = GsonUtils.getInstance()
                                    .fromJson(json,
                                            SystemSettingEntity.class);
                            // The entity is stored before the view is told, so a view reacting to
                            // status 6 can read the new settings from UserInfoManager.
                            UserInfoManager.updateSetting(systemSettingEntity);
                            mView.bindUiStatus(6);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The caller builds the request parameters. Progress is shown first, and the success path and
     * the failure path each hide it.
     */
    public void myRecharge(Map<String, String> params) {
        mView.showProgress();
        model.myRecharge(params)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        mView.hideProgress();
                        try {
                            // Only a code of 0 is parsed into payment data for rechargeSuccess.
                            // Any other code toasts the server msg; String.valueOf shows a null
                            // msg as the text "null".
                            if (result.code == 0) {
                                String json = GsonUtils.getInstance().toJson(result.data);
                                ArousePaymentEntity arousePaymentEntity = GsonUtils
                                        .getInstance().fromJson(json,
                                                ArousePaymentEntity.class);
                                mView.rechargeSuccess(arousePaymentEntity);
                            } else {
                                mView.toast(String.valueOf(result.msg));
                            }
                        } catch (Exception e) {
                            // After a parse exception the view gets neither rechargeSuccess nor a
                            // toast; progress was already hidden above.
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
     * The whole response is handed to the view, with no check on its code; failure hides the
     * progress and shows the error message.
     */
    public void sendQueryUrl(String params) {
        // Progress is hidden before the result is handed on, so the view gets the response after
        // the indicator is gone.
        mView.showProgress();
        model.sendQueryUrl(params)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        mView.hideProgress();
                        mView.sendQuerySuccess(result);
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
     * The user id goes out as a string parameter, for example 12 becomes {"userId":"12"}. This
     * method never calls showProgress, yet it hides progress in OnCompleted rather than in the
     * success or failure path.
     */
    public void getUserInfo(int userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        model.getUserInfo(params)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            // Status 6 is set on any response, even one with a non-zero code.
                            // Because it comes before parsing, a parse exception moves the status
                            // from 6 to 3.
                            mView.bindUiStatus(6);
                            if (result.code == 0) {
                                String json = GsonUtils.getInstance().toJson(result.data);

                                LoginEntity mUser = GsonUtils.getInstance()
                                        .fromJson(json, LoginEntity.class);
                                // Only a code of 0 replaces the stored user. A non-zero code
                                // leaves the stored user unchanged but still leaves status 6 in
                                // place.
                                UserInfoManager.updateUser(mUser);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });

    }
}
