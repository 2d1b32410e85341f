/*
 * Refreshes the logged-in user's profile for the bank-card binding view. checkLogin requires both
 * a cached user in UserInfoManager and a nonzero userId in SharedPreferences, and only then calls
 * getUserInfo. On code 0 the parsed LoginEntity is written back through UserInfoManager.updateUser
 * before the view receives it.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.mine.IUpdateBankCardBindingView;

import java.util.HashMap;
import java.util.Map;

public class UpdateBankCardBindingPresenter implements IBasePresenter {

    IUpdateBankCardBindingView mView;
    SellModel model;

    public UpdateBankCardBindingPresenter(IUpdateBankCardBindingView updateBankCardBindingView) {
        mView = updateBankCardBindingView;
        this.model = new SellModel();
    }

    /**
     * 用户是否登录
     */
    public void checkLogin() {
        // Both conditions must hold: a cached user object and a stored userId other than the
        // default 0. The request itself uses the cached user's id, not the stored number.
        if (UserInfoManager.getUser() != null && SharedPreferencesHelper.getInstance().getInt("userId", 0) != 0) {
            getUserInfo(UserInfoManager.getUser().id);//登录成功才获取消息
        }
    }

    //获取个人信息
    public void getUserInfo(int userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        model.getUserInfo(map).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // Only code 0 updates the cached user, and it does so before the view
                            // is notified. Status 6 is set after userInfoSuccess returns. Any
                            // other code, a parse error or a failed request shows status 3 and
                            // leaves the cache unchanged.
                            if (responseBean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                LoginEntity loginEntity = GsonUtils.getInstance().fromJson(json, LoginEntity.class);
                                UserInfoManager.updateUser(loginEntity);
                                mView.userInfoSuccess(loginEntity);
                                mView.bindUiStatus(6);
                            } else {
                                mView.bindUiStatus(3);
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

                    }
                });
    }


}
