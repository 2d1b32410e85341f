/*
 * Loads one message by id through SellModel and passes the parsed MessageDetailEntity to the
 * IMessageDetailsView. The subscription is bound to the activity's DESTROY event, so late replies
 * are dropped.
 */
package com.norvevia.sellauction.presenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.MessageDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.IMessageDetailsView;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailsPresenter implements IBasePresenter {
    SellModel model;
    IMessageDetailsView mView;

    public MessageDetailsPresenter(IMessageDetailsView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    public void getMessageDetail(int id){
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        model.getMessageDetail(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    // Only code 0 is parsed, and no status is set before a successful delivery.
                    // Any other code, an ApiException, or any exception thrown while parsing or
                    // inside getMessageSuccess ends in status 3.
                    if (responseBean.code == 0) {
                        // The untyped data is turned back into JSON text so Gson can bind it to
                        // MessageDetailEntity.
                        String s = GsonUtils.getInstance().toJson(responseBean.data);
                        MessageDetailEntity entity = GsonUtils.getInstance().fromJson(s, MessageDetailEntity.class);
                        mView.getMessageSuccess(entity);
                    }else {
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
