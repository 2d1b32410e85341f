/*
 * Fetches agreement text for a numeric type through SellModel and hands it to the
 * IAgreementWebView. Two endpoints are used, and they share the same request shape and the same
 * AgreementDetailEntity result. Each call sends a single "type" parameter and binds the
 * subscription to the activity's DESTROY event, so replies that arrive after the screen is
 * destroyed are dropped. The untyped data field is re-serialized with Gson to build the entity,
 * and the view gets status 6 before delivery or status 3 on failure.
 */
package com.norvevia.sellauction.presenter;

import com.google.gson.JsonSyntaxException;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.AgreementDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.IAgreementWebView;

import java.util.HashMap;
import java.util.Map;

public class AgreementWebPresenter implements IBasePresenter {
    SellModel model;
    IAgreementWebView mView;

    public AgreementWebPresenter(IAgreementWebView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * Any reply that reaches OnSuccess is parsed whatever its responseBean.code. Status 3 comes
     * only from a JsonSyntaxException during parsing or from an ApiException in OnFail.
     */
    public void agreementDetailList(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        model.agreementDetailList(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    // Status 6 is set before parsing, so if parsing then throws, the view sees 6
                    // followed by 3.
                    mView.bindUiStatus(6);
                    // data arrives as a generic object; turning it back into JSON text lets Gson
                    // bind it to the typed entity.
                    String s = GsonUtils.getInstance().toJson(responseBean.data);
                    AgreementDetailEntity entity = GsonUtils.getInstance().fromJson(s, AgreementDetailEntity.class);
                    mView.agreementDetail(entity);
                } catch (JsonSyntaxException e) {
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
     * Same flow as agreementDetailList but against the noticeDetailXieyi endpoint, and only code 0
     * is parsed. Any other code, and any exception thrown while parsing or inside the view
     * callback, yields status 3.
     */
    public void noticeDetailXieyi(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        model.noticeDetailXieyi(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    if (responseBean.code == 0) {
                        mView.bindUiStatus(6);
                        String s = GsonUtils.getInstance().toJson(responseBean.data);
                        AgreementDetailEntity entity = GsonUtils.getInstance().fromJson(s, AgreementDetailEntity.class);
                        mView.agreementDetail(entity);
                    } else {
                        mView.bindUiStatus(3);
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
            }
        });
    }
}
