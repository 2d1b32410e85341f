/*
 * Feeds a pick-up screen: buyOrderList loads pages of orders by type and page, and sureOrder sends
 * a confirmation map built by the caller. Both requests go through SellModel and are bound to the
 * fragment's DESTROY event, so replies after destruction are dropped. List loading drives
 * bindUiStatus. Confirmation shows progress and calls sureOrderSuccess on success so the view can
 * react.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.fragment.IPickUpOrderView;

import java.util.HashMap;
import java.util.Map;

/**
 * 提货中心
 */
public class PickUpOrderPresenter implements IBasePresenter {
    IPickUpOrderView mView;
    SellModel model;

    public PickUpOrderPresenter(IPickUpOrderView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * type is sent as "ctype" and page as "page"; for type 1 and page 2 the map is {ctype=1,
     * page=2}. Status 6 is set before parsing and the response code is not checked.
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
                            mView.bindUiStatus(6);
                            // bean.data is written back to JSON and read into BuyOrderListEntity.
                            // If this throws, status 3 replaces the 6 set just before.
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

    /**
     * The caller supplies the whole request map. Progress stays visible until OnCompleted or
     * OnFail hides it.
     */
    public void sureOrder(Map<String, String> map) {
        mView.showProgress();
        model.sureOrder(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // The server message is toasted for any code, and only code 0 goes on to
                        // sureOrderSuccess.
                        mView.toast(String.valueOf(bean.msg));
                        if (bean.code == 0) {
                            mView.sureOrderSuccess();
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
