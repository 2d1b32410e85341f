/*
 * Loads the details of one sold order by id and hands the parsed entity to the view. A non-zero
 * code, a parse exception or an API failure each set status 3. The request is tied to the
 * activity's DESTROY event.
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
import com.norvevia.sellauction.view.mine.IMySalesOrderDetailsView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我卖出的订单详情
 */
public class MySalesOrderDetailsPresenter implements IBasePresenter {
    IMySalesOrderDetailsView mView;
    SellModel model;

    public MySalesOrderDetailsPresenter(IMySalesOrderDetailsView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * The int id is sent as a string, for example 42 becomes {"id":"42"}. No progress indicator is
     * shown for this request.
     */
    public void sellOrderDetail(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        model.sellOrderDetail(params)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            // A non-zero code returns before any parsing, so the view never
                            // receives an entity built from a failed response.
                            if (result.code != 0) {
                                mView.bindUiStatus(3);
                                return;
                            }
                            String json = GsonUtils.getInstance().toJson(result.data);
                            SellOrderDetailEntity sellOrderDetailEntity = GsonUtils.getInstance()
                                    .fromJson(json,
                                            SellOrderDetailEntity.class);
                            // Status 6 and the entity are delivered only after parsing has
                            // finished. If parsing throws, neither is delivered and status 3 is
                            // set instead.
                            mView.bindUiStatus(6);
                            mView.sellOrderSuccess(sellOrderDetailEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On an API failure the view only receives status 3; sellOrderSuccess is
                        // not called.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
