/*
 * Loads a purchased order's details by id and confirms an order through sureOrder. Both requests
 * are bound to the activity's DESTROY event. The detail load reports status 6 or 3 along with the
 * parsed entity. The confirmation shows progress, toasts the server message, and calls
 * sureOrderSuccess only on code 0.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.BuyOrderDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IPickUpOrderDetailsView;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买的订单详情
 */
public class PickUpOrderDetailsPresenter implements IBasePresenter {
    IPickUpOrderDetailsView mView;
    SellModel model;

    public PickUpOrderDetailsPresenter(IPickUpOrderDetailsView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * The int id is sent as a string, for example 42 becomes {"id":"42"}. A non-zero code, a parse
     * exception or an API failure each give status 3.
     */
    public void buyOrderDetail(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        model.buyOrderDetail(params)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            if (result.code != 0) {
                                mView.bindUiStatus(3);
                                return;
                            }
                            String json = GsonUtils.getInstance().toJson(result.data);
                            BuyOrderDetailEntity buyOrderDetailEntity = GsonUtils.getInstance()
                                    .fromJson(json, BuyOrderDetailEntity.class);
                            // Status 6 and the entity are delivered only after parsing succeeds.
                            // If parsing throws, status 3 is set instead.
                            mView.bindUiStatus(6);
                            mView.buyOrderDetailSuccess(buyOrderDetailEntity);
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


    /**
     * Progress is hidden in OnFail on failure and in OnCompleted after success; OnSuccess itself
     * does not hide it.
     */
    public void sureOrder(Map<String, String> params) {
        mView.showProgress();
        model.sureOrder(params)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        // The server msg is toasted for any code, and a null msg shows as "null".
                        // Only a code of 0 goes on to sureOrderSuccess.
                        mView.toast(String.valueOf(result.msg));
                        if (result.code == 0) {
                            mView.sureOrderSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failure hides progress without a toast, so the view shows no message
                        // for it.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
