/*
 * Loads card details and submits a card exchange for an IExchangeCardView through SellModel. Both
 * methods turn an integer type into a type string, build a parameter map and bind the model's
 * stream to the view until DESTROY. Results come back as UI status codes, toasts and view
 * callbacks. The view and model fields are set once in the constructor and shared by both methods.
 */
package com.norvevia.sellauction.presenter.rightscenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.ExchangeCardEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.rightscenter.IExchangeCardView;

import java.util.HashMap;
import java.util.Map;

public class ExchangeCardPresenter implements IBasePresenter {

    IExchangeCardView mView;
    SellModel model;

    public ExchangeCardPresenter(IExchangeCardView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }


    /**
     * Requests card details for a type: 0 sends "time", 1 sends "amount", and any other value,
     * such as 2 or -1, sends "team".
     */
    public void kadetail(int type) {
        Map<String, String> map = new HashMap<>();
        if (type == 0) {
            map.put("type", "time");
        } else if (type == 1) {
            map.put("type", "amount");
        } else {
            map.put("type", "team");
        }

        // Binding until DESTROY ends the subscription when the activity is destroyed, so none of
        // the callbacks below reach a destroyed view.
        model.kadetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // On code 0 the view gets status 6 before the parsed entity. Any other
                            // code gets status 3 and the server message as a toast.
                            if (bean.code == 0) {
                                mView.bindUiStatus(6);
                                // bean.data is written back to JSON and parsed again, which turns
                                // the generic payload into an ExchangeCardEntity.
                                String json = GsonUtils.getInstance().toJson(bean.data);
                                ExchangeCardEntity data = GsonUtils.getInstance().fromJson(json, ExchangeCardEntity.class);
                                mView.kadetailSuccess(data);
                            } else {
                                mView.bindUiStatus(3);
                                mView.toast(String.valueOf(bean.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(3);
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Submits an exchange using the same type mapping as kadetail, plus a fixed fen value of "1".
     * Unlike kadetail, it shows a progress indicator instead of setting UI statuses.
     */
    public void submitExchangeCard(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("fen", "1");
        if (type == 0) {
            map.put("type", "time");
        } else if (type == 1) {
            map.put("type", "amount");
        } else {
            map.put("type", "team");
        }
        mView.showProgress();
        model.submitExchangeCard(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // Both branches pass bean.msg through String.valueOf, so a null message
                        // becomes the text "null" instead of throwing. OnSuccess does not hide
                        // progress; only OnFail and OnCompleted do.
                        if (bean.code == 0) {
                            mView.exchangeCardSuccess(String.valueOf(bean.msg));
                        } else {
                            mView.toast(String.valueOf(bean.msg));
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
}
