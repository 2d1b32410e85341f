/*
 * Requests an SMS verification code for a phone number and tells the IRealNameRegistrationView
 * whether it was sent. A progress indicator is shown from the call until OnFail or OnCompleted
 * hides it, and the subscription ends with the activity's DESTROY event.
 */
package com.norvevia.sellauction.presenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.IRealNameRegistrationView;

import java.util.HashMap;
import java.util.Map;

public class RealNameRegistrationPresenter implements IBasePresenter {
    SellModel model;
    IRealNameRegistrationView mView;

    public RealNameRegistrationPresenter(IRealNameRegistrationView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    public void getSmsCode(String phone) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        // The number is sent unchanged under "mobile", with "type" fixed to "1" on every call from
        // this presenter.
        params.put("mobile", phone);
        params.put("type", "1");
        model.getSmsCode(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                // Code 0 calls setSmsCode and any other code calls failSmsCode. A failed request
                // also calls failSmsCode in OnFail.
                if (responseBean.code == 0)
                    mView.setSmsCode();
                else
                    mView.failSmsCode();
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.failSmsCode();
            }

            @Override
            public void OnCompleted() {
                mView.hideProgress();
            }
        });
    }
}
