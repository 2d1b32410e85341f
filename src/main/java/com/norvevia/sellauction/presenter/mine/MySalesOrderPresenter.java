/*
 * Fetches one page of sold orders filtered by ctype and passes the parsed list entity to a
 * fragment view. The subscription is bound to the fragment's DESTROY event rather than an activity
 * event.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.SellOrderListEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.fragment.IMySalesOrderView;

import java.util.HashMap;
import java.util.Map;

public class MySalesOrderPresenter implements IBasePresenter {
    IMySalesOrderView mView;
    SellModel model;

    public MySalesOrderPresenter(IMySalesOrderView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * Both ints become strings, for example ctype 1 and page 2 give {"ctype":"1","page":"2"}.
     * result.code is never checked, so every response that reaches OnSuccess is parsed.
     */
    public void sellOrderList(int ctype, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("ctype", String.valueOf(ctype));
        params.put("page", String.valueOf(page));
        model.sellOrderList(params)
                .compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        // Status 6 is set before parsing. A parse exception therefore sets 6 and
                        // then 3, and sellOrderEntity is not called.
                        mView.bindUiStatus(6);
                        try {
                            String json = GsonUtils.getInstance().toJson(result.data);
                            SellOrderListEntity sellOrderListEntity = GsonUtils.getInstance()
                                    .fromJson(json,
                                            SellOrderListEntity.class);
                            mView.sellOrderEntity(sellOrderListEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On an API failure the view only gets status 3; no list entity is passed,
                        // even a null one.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
