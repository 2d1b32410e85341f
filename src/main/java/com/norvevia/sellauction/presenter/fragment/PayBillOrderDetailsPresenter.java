/*
 * Drives one order's detail screen: it loads the order by id, cancels it, and starts the
 * settlement call for it, sending each request through SellModel and reporting the outcome to the
 * view. Every request is bound to the activity's DESTROY event, so a reply that arrives after the
 * screen is destroyed is dropped and never reaches the view. Loading reports state through
 * bindUiStatus, while cancel and settlement show progress during the call and speak to the user by
 * toast. After a cancel the view is asked to reload its data, so the screen shows the server's new
 * state.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.BuyOrderDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IPayBillOrderDetailsView;

import java.util.HashMap;
import java.util.Map;

/**
 * 提货单详情
 */
public class PayBillOrderDetailsPresenter implements IBasePresenter {
    /**
     * mView receives every callback from the requests below; model is created in the constructor
     * and issues all network calls.
     */
    IPayBillOrderDetailsView mView;
    SellModel model;

    public PayBillOrderDetailsPresenter(IPayBillOrderDetailsView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * Sends id as the "id" field. A nonzero response code, a failed request or a parse exception
     * each set status 3. Only a parsed entity sets status 6 and is handed to the view.
     */
    public void buyOrderDetail(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.buyOrderDetail(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // The code is checked before parsing, so an error response never
                            // reaches the entity conversion.
                            if (bean.code != 0) {
                                mView.bindUiStatus(3);
                                return;
                            }
                            // bean.data is written back to JSON and then read into
                            // BuyOrderDetailEntity, which turns whatever generic structure it
                            // holds into the typed entity.
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            BuyOrderDetailEntity entity = GsonUtils.getInstance().fromJson(json, BuyOrderDetailEntity.class);
                            // Status 6 is set before the entity is delivered, so the view changes
                            // state first and then fills in the content.
                            mView.bindUiStatus(6);
                            mView.buyOrderDetailSuccess(entity);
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

    // 取消订单
    public void cancelOrder(int orderId) {
        // Progress is shown before the request and hidden on both the success and the failure
        // path.
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", String.valueOf(orderId));
        model.cancelOrder(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            // The server message is toasted whatever the response code is, and
                            // then the view reloads its data. If either call throws, the message
                            // is shown again from the catch.
                            mView.toast(String.valueOf(bean.msg));
                            mView.loadBaseData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(bean.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 中拍，结算入口
     */
    public void turnOnInterface(BuyOrderDetailEntity item) {
        // The order id is sent as "id". The callback keeps a reference to item so that the same
        // object goes back to the view on success.
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(item.id));
        model.zhongpai(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Only code 0 passes item and the server message to the view; any
                            // other code only toasts the message. Progress is hidden in
                            // OnCompleted or OnFail rather than here.
                            if (bean.code == 0) {
                                mView.turnOnInterfaceSuccess(item, bean.msg);
                            } else {
                                mView.toast(bean.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }
                });

    }

}
