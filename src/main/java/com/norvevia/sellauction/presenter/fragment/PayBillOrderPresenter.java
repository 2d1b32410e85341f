/*
 * Backs a paged list screen of purchase orders: it loads orders filtered by a type, cancels an
 * order, sends a pick-up request, starts settlement for one list item, and stores system settings
 * through UserInfoManager. Each call builds a string map for SellModel and binds the stream to the
 * fragment's DESTROY event, so replies that arrive after the fragment is destroyed are dropped.
 * List loading reports through bindUiStatus, while cancel and settlement show progress and toast
 * server messages. A cancel asks the view to refresh the list from the server rather than editing
 * it locally.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.entity.SystemSettingEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.fragment.IPayBillOrderView;

import java.util.HashMap;
import java.util.Map;

/**
 * 提货单
 */
public class PayBillOrderPresenter implements IBasePresenter {
    /**
     * mView is the target of every callback below; model is created in the constructor and issues
     * all requests.
     */
    IPayBillOrderView mView;
    SellModel model;

    public PayBillOrderPresenter(IPayBillOrderView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * type is sent as "ctype" and page as "page", both as decimal strings; type 2 with page 3
     * gives {ctype=2, page=3}.
     */
    public void buyOrderList(int type, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("ctype", String.valueOf(type));
        map.put("page", String.valueOf(page));
        model.buyOrderList(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Status 6 is set before parsing and the response code is not checked.
                            // If the conversion throws, status 3 follows and no list is delivered.
                            mView.bindUiStatus(6);
                            // bean.data is serialized back to JSON and read into
                            // BuyOrderListEntity to get a typed page of orders.
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            BuyOrderListEntity entity = GsonUtils.getInstance().fromJson(json, BuyOrderListEntity.class);
                            mView.buyOrderList(entity);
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
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", String.valueOf(orderId));
        model.cancelOrder(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            // The message is toasted for any response code, and then the view
                            // reloads the list through buyOrderListRefresh.
                            mView.toast(String.valueOf(bean.msg));
                            mView.buyOrderListRefresh();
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
     * The caller builds the whole request map. Progress is shown before the map is sent through
     * model.tihuo.
     */
    public void pickUpGoods(Map<String, String> map) {
        mView.showProgress();
        model.tihuo(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {

                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }


    /**
     * 中拍，结算入口
     */
    public void turnOnInterface(BuyOrderListEntity.DataDTO item) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // The item's id is sent as "id". The callback holds item so the view gets the same list
        // entry back together with the server message.
        map.put("id", String.valueOf(item.id));
        model.zhongpai(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Code 0 passes item and the message to turnOnInterfaceSuccess; other
                            // codes only toast the message. Progress is hidden in OnCompleted or
                            // OnFail.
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

    /**
     * Fetches settings with no parameters and stores the parsed entity through
     * UserInfoManager.updateSetting. The view gets no success callback, and a parse exception is
     * only logged.
     */
    public void systemSetting() {
        model.systemSettings().compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            SystemSettingEntity entity = GsonUtils.getInstance().fromJson(json, SystemSettingEntity.class);
                            UserInfoManager.updateSetting(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed settings request also sets status 3 on this list view.
                        mView.bindUiStatus(3);
                    }
                });
    }
}
