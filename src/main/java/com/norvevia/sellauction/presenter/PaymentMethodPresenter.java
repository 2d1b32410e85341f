/*
 * Submits two kinds of payment request using parameter maps built by the caller, with a progress
 * indicator shown while each runs. Both methods toast the server message for every reply and call
 * orderPaySuccess only on code 0. Progress is hidden in OnFail and OnCompleted, not in OnSuccess,
 * and subscriptions end with the activity's DESTROY event.
 */
package com.norvevia.sellauction.presenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.IPaymentMethodView;

import java.util.Map;

public class PaymentMethodPresenter implements IBasePresenter {
    SellModel model;
    IPaymentMethodView mView;

    public PaymentMethodPresenter(IPaymentMethodView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * params is passed to the model as given, so the caller must supply every field the endpoint
     * expects.
     */
    public void integralOrderPay(Map<String, String> params) {
        mView.showProgress();
        model.integralorderpay(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    // msg is toasted even when code is nonzero, so the server's error text reaches
                    // the user too.
                    mView.toast(responseBean.msg);
                    if (responseBean.code == 0) {
                        mView.orderPaySuccess();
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

    public void integralpay(Map<String, String> params) {
        mView.showProgress();
        model.integralpay(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                // String.valueOf turns a null msg into the text "null" instead of passing null to
                // toast.
                mView.toast(String.valueOf(responseBean.msg));
                if (responseBean.code == 0)
                    mView.orderPaySuccess();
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
}
