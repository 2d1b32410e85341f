/*
 * Refreshes the signed-in user's profile for the account-cancellation screen. getUserInfo reads
 * the cached user's id from UserInfoManager and fetches the latest profile through SellModel. On a
 * zero response code it converts the payload to a LoginEntity, registers the push alias, stores
 * the user back into UserInfoManager and passes it to the view. Progress is shown at the start and
 * hidden from either the fail or the completed callback.
 */
package com.norvevia.sellauction.presenter.mine.accountsecurity;

import cn.jpush.android.api.JPushInterface;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.mine.accountsecurity.ICancellationAccountView;

import java.util.HashMap;
import java.util.Map;

public class CancellationAccountPresenter implements IBasePresenter {

    ICancellationAccountView mView;
    SellModel model;

    public CancellationAccountPresenter(ICancellationAccountView iBankCardListView) {
        this.mView = iBankCardListView;
        model = new SellModel();
    }

    public void getUserInfo() {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        // UserInfoManager.getUser() must return a user here, or the call throws before any
        // request. Its id is the only request parameter.
        params.put("userId", String.valueOf(UserInfoManager.getUser().id));
        model.getUserInfo(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        try {
                            // Only code 0 changes anything. Any other code is dropped with no
                            // message, and the cached user stays as it was.
                            if (entity.code == 0) {
                                String json = GsonUtils.getInstance().toJson(entity.data);
                                // Gson rebuilds a typed LoginEntity from the untyped payload. Its
                                // id then serves as JPush's int sequence, which tags the result
                                // callback, and, as text, as the alias.
                                LoginEntity user = GsonUtils.getInstance().fromJson(json, LoginEntity.class);
                                //设置推送alias
                                JPushInterface.setAlias(MApplication.getAppContext(), user.id, String.valueOf(user.id));
                                // The cache is updated before the view is told, so the view and
                                // any later getUser call see the same refreshed user.
                                UserInfoManager.updateUser(user);
                                mView.mLoginView(user);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
