/*
 * Fetches one page of discounts for a goods id and price. Every outcome goes to the same callback,
 * orderDiscountsSuccess: a parsed list on success, or null for a non-zero code, a parse exception
 * or an API failure. The view never receives status values or toasts here. The request is bound to
 * the activity's DESTROY event.
 */
package com.norvevia.sellauction.presenter.mine;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.DiscountsEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IOrderDiscountsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单优惠
 */
public class OrderDiscountsPrsenter implements IBasePresenter {
    IOrderDiscountsView mView;
    SellModel model;

    public OrderDiscountsPrsenter(IOrderDiscountsView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * goodsId and price go into the parameters as given, while page is converted, for example
     * ("7", "99.00", 1) gives {"goods_id":"7","price":"99.00","page":"1"}.
     */
    public void getOrderDiscounts(String goodsId, String price, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("price", price);
        params.put("page", String.valueOf(page));
        model.getOrderDiscounts(params)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            if (result.code == 0) {
                                String json = GsonUtils.getInstance().toJson(result.data);
                                // A TypeToken keeps the element type that Java erases from List.
                                // Without it, Gson would build the list out of generic maps
                                // instead of DiscountsEntity objects.
                                List<DiscountsEntity> discountsEntities = GsonUtils.getInstance()
                                        .fromJson(json, new TypeToken<List<DiscountsEntity>>() {
                                        }.getType());
                                mView.orderDiscountsSuccess(discountsEntities);
                            } else {
                                // Null is the single marker for "no list" in all three failure
                                // paths, so the view must handle a null argument.
                                mView.orderDiscountsSuccess(null);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.orderDiscountsSuccess(null);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.orderDiscountsSuccess(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
