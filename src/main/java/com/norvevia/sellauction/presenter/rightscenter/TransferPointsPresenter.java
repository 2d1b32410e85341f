/*
 * Requests an SMS code for a mobile number and submits a points transfer through SellModel,
 * reporting results to ITransferPointsView. Both calls show progress first and bind to the view
 * until DESTROY. They hide progress in OnFail and OnCompleted, not in OnSuccess. The view and
 * model fields are set in the constructor.
 */
package com.norvevia.sellauction.presenter.rightscenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.rightscenter.ITransferPointsView;

import java.util.HashMap;
import java.util.Map;

public class TransferPointsPresenter implements IBasePresenter {

    ITransferPointsView mView;
    SellModel model;

    public TransferPointsPresenter(ITransferPointsView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }


    /**
     * Sends the mobile number with type "1". On code 0 the server message goes to setSmsCode,
     * otherwise to failSmsCode. A transport failure also reaches failSmsCode, carrying the
     * exception's message.
     */
    public void getSmsCode(String mobile) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", String.valueOf(1));

        model.getSmsCode(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        if (response.code == 0) {
                            mView.setSmsCode(response.msg);
                        } else {
                            mView.failSmsCode(response.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.failSmsCode(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * The caller builds the whole parameter map, and it is passed to the model unchanged.
     */
    public void myTransfer(Map<String, String> map) {
        mView.showProgress();

        model.myTransfer(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // The server message is shown for every response, success or not, before
                        // myTransferSuccess is called on code 0.
                        mView.toast(String.valueOf(bean.msg));
                        try {
                            if (bean.code == 0) {
                                mView.myTransferSuccess();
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
}
