/*
 * Requests one page of withdrawal details for a month through SellModel and passes the result to
 * the view. moneydetails puts the month and page into a string map and binds the request to the
 * view's lifecycle. On a code-0 response it sets UI status 6, converts the loosely typed data into
 * a WithdrawalDetailsEntity and passes it to withdrawalDetails. A non-zero code, a conversion
 * exception or a request failure sets status 3 instead, and the view then receives no entity.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.WithdrawalDetailsEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IWithdrawalDetailsView;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalDetailsPresenter implements IBasePresenter {
    IWithdrawalDetailsView mView;

    SellModel model;

    public WithdrawalDetailsPresenter(IWithdrawalDetailsView view){
        mView = view;
        model = new SellModel();
    }

    public void moneydetails(String month,int page){
        Map<String ,String > map = new HashMap<>();
        map.put("date",month);
        map.put("page",String.valueOf(page));
        KLog.e("wtong",map);
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so
        // none of the callbacks below reach a destroyed view.
        model.moneydetails(map).
        compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>(){
            @Override
            public void OnSuccess(ResponseBean bean) {

                try {
                    if(bean.code == 0) {
                        mView.bindUiStatus(6);
                        // bean.data has no concrete type, so it is written back to JSON and read
                        // again as the entity class.
                        String obj = GsonUtils.getInstance().toJson(bean.data);
                        WithdrawalDetailsEntity entity = GsonUtils.getInstance().fromJson(obj, WithdrawalDetailsEntity.class);
                        mView.withdrawalDetails(entity);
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
