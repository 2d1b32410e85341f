/*
 * Loads pages of records for the fragment: rateorder always sends "status" 1 along with the
 * caller's type and page, turns the response data into RateorderEntity and passes it to the view.
 * The stream is bound to the fragment's DESTROY event, so replies after destruction are dropped.
 * The screen state is set through bindUiStatus.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.RateorderEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.fragment.IReturnOrderView;

import java.util.HashMap;
import java.util.Map;

/**
 * 领取回归
 */
public class ReturnOrderPresenter implements IBasePresenter {
    IReturnOrderView mView;
    SellModel model;

    public ReturnOrderPresenter(IReturnOrderView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * For type 2 and page 1 the request map is {page=1, status=1, type=2}, with every value sent
     * as a decimal string.
     */
    public void rateorder(int type, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("status", String.valueOf(1));
        map.put("type", String.valueOf(type));
        model.rateorder(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Status 6 is set before parsing and the response code is not checked.
                            // A parse exception or a failed request sets status 3, and then no
                            // entity reaches the view.
                            mView.bindUiStatus(6);
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            RateorderEntity entity = GsonUtils.getInstance().fromJson(json, RateorderEntity.class);
                            mView.rateorderSuccess(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(3);
                    }
                });
    }
}
