/*
 * Loads one sell order's details for a return-order screen: sellOrderDetail sends the id to
 * SellModel, ties the request to the activity lifecycle, converts the response data into a
 * SellOrderDetailEntity and hands it to IReturnOrderDetailsView. The view gets status 6 on every
 * success callback, then status 3 if conversion fails, and status 3 alone when the request itself
 * fails.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.SellOrderDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IReturnOrderDetailsView;

import java.util.HashMap;
import java.util.Map;

public class ReturnOrderDetailsPresenter implements IBasePresenter {
    IReturnOrderDetailsView mView;
    SellModel model;

    public ReturnOrderDetailsPresenter(IReturnOrderDetailsView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }

    /**
     *订单详情
     */
    public void sellOrderDetail(int id) {
        // The id is sent as its decimal string, e.g. 42 becomes "42", because the model takes a
        // map of strings.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so no
        // callback reaches a destroyed view.
        model.sellOrderDetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // Status 6 is set before parsing; a response that fails to convert
                        // switches the screen to the error status and the view never receives an
                        // entity.
                        mView.bindUiStatus(6);
                        try {
                            // responseBean.code is not checked, so whatever data came back is
                            // re-serialised to JSON and parsed into the typed entity.
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            SellOrderDetailEntity entity = GsonUtils.getInstance().fromJson(json, SellOrderDetailEntity.class);
                            mView.sellOrderDetailEntity(entity);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Request errors reported as ApiException end in the same status 3 as a
                        // conversion failure.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
