/*
 * Submits a commission withdrawal through SellModel with a progress indicator, shows the server
 * message as a toast, and tells the view on success. The caller builds the whole parameter map.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IWithdrawalAmountView;

import java.util.Map;

/**
 * <p>
 * 提现金额
 */
public class WithdrawalAmountPresenter implements IBasePresenter {
    IWithdrawalAmountView mView;
    SellModel model;

    public WithdrawalAmountPresenter(IWithdrawalAmountView view) {
        this.mView = view;
        model = new SellModel();
    }

    public void shareCommission(Map<String, String> map) {
        // Progress is shown before the request; OnFail and OnCompleted hide it.
        mView.showProgress();
        model.shareCommission(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // The message is toasted for every reply, whatever its code; only code 0
                        // also calls shareCommissionSuccess.
                        mView.toast(String.valueOf(bean.msg));
                        if (bean.code == 0) {
                            mView.shareCommissionSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Hiding here too closes the indicator on the failure path, and then the
                        // error message is toasted.
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });

    }
}
