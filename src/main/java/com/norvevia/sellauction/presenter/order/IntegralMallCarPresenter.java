/*
 * Backs the points-mall cart screen: it loads the cart list, changes an item's quantity, deletes
 * selected items and submits items for the points purchase step. deleteCart calls integralCart
 * from its success handler, so the list reloads from the server after a delete. getGoodsIds joins
 * the selected items' ids into the comma-separated form that deleteCart sends. Every request is
 * bound to the activity's DESTROY event, and the requests that show progress hide it in OnFail or
 * OnCompleted.
 */
package com.norvevia.sellauction.presenter.order;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.IntegralCartEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.order.IIntegralMallCarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralMallCarPresenter implements IBasePresenter {

    /**
     * The view that receives every callback; it is set in the constructor and never replaced.
     */
    IIntegralMallCarView mView;
    SellModel model;

    public IntegralMallCarPresenter(IIntegralMallCarView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * 获取购物车列表
     */
    public void integralCart() {
        model.integralcart()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        // Status 6 is set for every success response whatever its code, and a
                        // parse failure shows an empty list rather than status 3.
                        mView.bindUiStatus(6);
                        try {
                            String json = GsonUtils.getInstance().toJson(o.data);
                            // The TypeToken keeps the generic List<IntegralCartEntity> type, which
                            // a plain class literal cannot express, so Gson builds typed entries.
                            List<IntegralCartEntity> integralCartEntities = GsonUtils.getInstance().fromJson(json, new TypeToken<List<IntegralCartEntity>>() {
                            }.getType());
                            mView.integralCart(integralCartEntities);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.integralCart(new ArrayList<>());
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
     * 修改购物车商品数量
     */
    public void integralcateupdate(int id, int type, int position) {
        mView.showProgress();
        // position is not sent to the server; it goes only to carUpdateNum so the view knows which
        // row to change.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("type", String.valueOf(type));
        model.integralcateupdate(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        try {
                            // The server message is toasted for every code, and the row is changed
                            // only on code 0.
                            mView.toast(String.valueOf(o.msg));
                            if (o.code == 0) {
                                mView.carUpdateNum(type, position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(o.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }


    /**
     * 删除商品
     */
    public void deleteCart(List<IntegralCartEntity> goods) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // The selected items' ids are sent as one comma-separated string under "id".
        map.put("id", getGoodsIds(goods));
        model.deleteCart(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        mView.toast(String.valueOf(o.msg));
                        // The cart is reloaded after any response code, so the list always shows
                        // the server's state after a delete.
                        integralCart();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }


    /**
     * Joins the items' ids with commas; for example, ids 3, 7 and 9 give "3,7,9", an empty list
     * gives "", and a null list throws a NullPointerException in the loop.
     */
    public String getGoodsIds(List<IntegralCartEntity> goods) {
        StringBuilder ids = new StringBuilder();
        for (IntegralCartEntity good : goods) {
            // The separator is added only before the second and later ids, so there is no leading
            // or trailing comma.
            if (ids.length() == 0) {
                ids.append(good.id);
            } else {
                ids.append(",");
                ids.append(good.id);
            }
        }
        return ids.toString();
    }

    public void integralnum(final String ids) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // Unlike integralnum in IntegralGoodDetailsPresenter, this request sends no "type" entry.
        map.put("id", ids);
        model.integralnum(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        if (o.code == 0) {
                            // The same ids string the caller passed is handed back, so the view
                            // knows which items succeeded.
                            mView.integralnumSuccess(ids);
                        } else {
                            mView.toast(String.valueOf(o.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
