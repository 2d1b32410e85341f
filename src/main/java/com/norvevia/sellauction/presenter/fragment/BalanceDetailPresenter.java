/*
 * Loads one page of balance log entries for a fragment view: balanceLogapp sends the page and type
 * filter through SellModel, and the subscriber turns the response data into a BalanceLogappEntity
 * that it hands back to the view. The view's UI status is set to 6 after a parsed success, and to
 * 3 on a non-zero code, a parse exception or a request failure.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.BalanceLogappEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.fragment.IBalanceDetailView;

import java.util.HashMap;
import java.util.Map;

public class BalanceDetailPresenter implements IBasePresenter {

    IBalanceDetailView mView;
    SellModel model;

    public BalanceDetailPresenter(IBalanceDetailView view) {
        this.mView = view;
        this.model = new SellModel();
    }

    /**
     * Both ints go into the request as strings; for example page 2 and types 1 become "2" and "1".
     */
    public void balanceLogapp(int page, int types) {
        Map<String, String> params = new HashMap<>();
        params.put("types", String.valueOf(types));
        params.put("page", String.valueOf(page));
        // Binding until the fragment's DESTROY event ends the subscription at that point, so no
        // callback reaches a destroyed view.
        model.balanceLogapp(params)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try {
                            if (response.code == 0) {
                                mView.bindUiStatus(6);
                                // The untyped data is serialised back to JSON and parsed again to
                                // get a typed entity.
                                String json = GsonUtils.getInstance().toJson(response.data);
                                BalanceLogappEntity result =
                                        GsonUtils.getInstance().fromJson(json,BalanceLogappEntity.class);
                                mView.balanceLogapp(result);
                            } else {
                                mView.bindUiStatus(3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException error) {
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
