/*
 * Fetches one page of message notifications and passes the parsed MessageEntity to the
 * IMessageNotificationListView. Code 0 reports status 6 before delivery, and every other outcome,
 * including parse errors and ApiExceptions, reports status 3. The subscription ends with the
 * activity's DESTROY event.
 */
package com.norvevia.sellauction.presenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.MessageEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.IMessageNotificationListView;

import java.util.HashMap;
import java.util.Map;

public class MessageNotificationListPresenter implements IBasePresenter {
    SellModel model;
    IMessageNotificationListView mView;

    public MessageNotificationListPresenter(IMessageNotificationListView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    public void getMessage(int page) {
        Map<String, String> params = new HashMap<>();
        // page is sent unchanged as a decimal string, with no range check here.
        params.put("page", String.valueOf(page));
        model.getMessage(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    if (responseBean.code == 0) {
                        // Status 6 is set before parsing, so a parse failure makes the view see 6
                        // and then 3.
                        mView.bindUiStatus(6);
                        String s = GsonUtils.getInstance().toJson(responseBean.data);
                        MessageEntity entity = GsonUtils.getInstance().fromJson(s, MessageEntity.class);
                        mView.messageSuccess(entity);
                    } else {
                        mView.bindUiStatus(3);
                    }
                } catch (Exception e) {
                    // The catch covers any exception, including one thrown inside messageSuccess,
                    // so all of them end as status 3.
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
