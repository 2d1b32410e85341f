/*
 * Manages the address list: it loads pages, deletes an address and sets the default one. All
 * requests are bound to the activity's DESTROY event. Delete and set-default show progress, toast
 * a message, and on code 0 call loadBaseData so the view can reload. Loading a page reports status
 * 6 or 3 and passes the parsed list entity.
 */
package com.norvevia.sellauction.presenter.mine;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IReceivingAddressView;

import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址
 */
public class ReceivingAddressPresenter implements IBasePresenter {
    IReceivingAddressView mView;
    SellModel model;

    public ReceivingAddressPresenter(IReceivingAddressView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * The page number is sent as a string, for example 3 becomes {"page":"3"}. result.code is not
     * checked, so any response that reaches OnSuccess is parsed.
     */
    public void addressLists(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        model.addressLists(params)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            // Status 6 is set before parsing. On a parse exception the view first
                            // receives a null entity and then status 3.
                            mView.bindUiStatus(6);
                            String json = GsonUtils.getInstance().toJson(result.data);
                            AddressListEntity addressListEntity = GsonUtils.getInstance()
                                    .fromJson(json, AddressListEntity.class);
                            mView.addressListEntity(addressListEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.addressListEntity(null);
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // An API failure sets only status 3; addressListEntity is not called, not
                        // even with null.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The int id is sent as a string, for example 5 becomes {"id":"5"}. Progress is hidden first
     * in the success path and again in the failure path.
     */
    public void addressDel(int id) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        model.addressDel(params)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        mView.hideProgress();
                        try {
                            // An empty or null msg falls back to a fixed text chosen by the code.
                            if (TextUtils.isEmpty(result.msg)) {
                                // For example, code 0 with an empty msg shows the fixed success
                                // text, and code 7 with an empty msg shows the fixed failure text.
                                mView.toast(result.code == 0 ? "删除成功" : "删除失败");
                            } else {
                                mView.toast(String.valueOf(result.msg));
                            }
                            // The reload depends only on the code, not on the msg. Any non-zero
                            // code just leaves the toast on screen.
                            if (result.code == 0) {
                                mView.loadBaseData();
                            }

                        } catch (Exception e) {
                            // An exception here is only printed; progress was already hidden
                            // before the try block.
                            e.printStackTrace();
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
     * This works like the delete request, except that the msg is always toasted through
     * String.valueOf with no fallback text. A null msg therefore shows as "null".
     */
    public void addressDefaults(int id) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        model.addressDefaults(params)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        mView.hideProgress();
                        try {
                            mView.toast(String.valueOf(result.msg));
                            if (result.code == 0) {
                                // Only a code of 0 asks the view to reload, so the new default
                                // appears only after a successful reply.
                                mView.loadBaseData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
}
