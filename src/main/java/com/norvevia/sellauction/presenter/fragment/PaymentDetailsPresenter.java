/*
 * Loads pages of income and expense records: moneyapp sends the page number through SellModel,
 * turns the response data into MoneyAppEntity and passes it to the view. The stream is bound to
 * the fragment's DESTROY event, so late replies are dropped. The screen state is set through
 * bindUiStatus, with 6 when a page is delivered and 3 on every failure path.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.MoneyAppEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.fragment.IPaymentDetailsView;

import java.util.HashMap;
import java.util.Map;

/**
 * 收支明细
 */
public class PaymentDetailsPresenter implements IBasePresenter {
    IPaymentDetailsView mView;
    SellModel model;

    public PaymentDetailsPresenter(IPaymentDetailsView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * The page goes out as a decimal string, so page 1 gives {page=1}.
     */
    public void moneyapp(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        model.moneyapp(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // The code is checked before parsing. Only code 0 sets status 6,
                            // converts bean.data to JSON and then to MoneyAppEntity, and delivers
                            // it. Any other code, a parse exception or a failed request sets
                            // status 3.
                            if (bean.code == 0) {
                                mView.bindUiStatus(6);
                                String json = GsonUtils.getInstance().toJson(bean.data);
                                MoneyAppEntity entity = GsonUtils.getInstance().fromJson(json, MoneyAppEntity.class);
                                mView.moneyapp(entity);
                            }else {
                                mView.bindUiStatus(3);
                            }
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
