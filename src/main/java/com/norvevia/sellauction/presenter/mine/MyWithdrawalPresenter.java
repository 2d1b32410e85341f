/*
 * Submits a withdrawal through mybalance and loads system settings into UserInfoManager. Both
 * requests are bound to the activity's DESTROY event. The withdrawal shows progress and reports
 * through toasts and myBalanceSuccess. The settings load reports only status 6 or 3.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.SystemSettingEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.mine.IMyWithdrawalView;

import java.util.Map;

/**
 * 提现
 */
public class MyWithdrawalPresenter implements IBasePresenter {
    IMyWithdrawalView mView;
    SellModel model;

    public MyWithdrawalPresenter(IMyWithdrawalView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * The caller's params go to the model unchanged. Progress is hidden first in both the success
     * path and the failure path.
     */
    public void mybalance(Map<String, String> params) {
        mView.showProgress();
        model.mybalance(params)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        mView.hideProgress();
                        // The server msg is toasted for every response, whatever its code, and a
                        // null msg shows as "null". Only a code of 0 then calls myBalanceSuccess,
                        // so the view gets both the toast and the callback on success.
                        mView.toast(String.valueOf(result.msg));
                        if (result.code == 0) {
                            mView.myBalanceSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // On a failure the exception's message is toasted and myBalanceSuccess is
                        // not called.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Loads settings without progress and without checking result.code. The settings are stored
     * before status 6 is set. Any exception during parsing or storing, and any API failure, sets
     * status 3.
     */
    public void systemSetting() {
        model.systemSettings()
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            String json = GsonUtils.getInstance().toJson(result.data);
                            SystemSettingEntity systemSettingEntity = GsonUtils.getInstance()
                                    .fromJson(json,
                                            SystemSettingEntity.class);
                            // Storing the settings before status 6 lets the view read the fresh
                            // values from UserInfoManager when it reacts.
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
}
