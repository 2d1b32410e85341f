/*
 * Loads the current user by id and passes the parsed LoginEntity directly to the wallet view for
 * display. Unlike the same request in the recharge presenter, it does not store the user in
 * UserInfoManager. The request is bound to the activity's DESTROY event.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IMyWalletView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包
 */
public class MyWalletPresenter implements IBasePresenter {
    IMyWalletView mView;
    SellModel model;

    public MyWalletPresenter(IMyWalletView view) {
        mView = view;
        model = new SellModel();
    }

    /**
     * The user id is sent as a string, for example 12 becomes {"userId":"12"}. Progress is never
     * shown here but is hidden in OnCompleted.
     */
    public void getUserInfo(int userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        model.getUserInfo(params)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            // Status 6 is set on any response before the code check. A parse
                            // exception then changes the status to 3.
                            mView.bindUiStatus(6);
                            // Only a code of 0 reaches bindLoginView. A non-zero code leaves the
                            // view at status 6 with no user bound.
                            if (result.code == 0) {
                                String json = GsonUtils.getInstance().toJson(result.data);
                                LoginEntity mUser = GsonUtils.getInstance()
                                        .fromJson(json, LoginEntity.class);
                                mView.bindLoginView(mUser);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
