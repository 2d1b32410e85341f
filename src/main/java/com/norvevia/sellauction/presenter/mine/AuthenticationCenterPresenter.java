/*
 * Fetches the logged-in user's profile and hands it to the view as a LoginEntity. checkLogin() is
 * the guarded entry point: it calls getUserInfo only when UserInfoManager holds a user and the
 * stored userId preference is non-zero. The request ends at the activity's DESTROY event.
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
import com.norvevia.sellauction.view.mine.IAuthenticationCenterView;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationCenterPresenter implements IBasePresenter {

    IAuthenticationCenterView mView;
    SellModel model;

    public AuthenticationCenterPresenter(IAuthenticationCenterView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    public void checkLogin(){
        if (UserInfoManager.getUser() != null) {
            // The preference value only decides whether to fetch; the id sent comes from
            // UserInfoManager.getUser(), not from this preference.
            int userId = SharedPreferencesHelper.getInstance().getInt("userId", 0);
            if (userId != 0)
                getUserInfo(UserInfoManager.getUser().id);
        }
    }

    /**
     * Status 6 is set before the code is checked, so a non-zero code leaves status 6 with no
     * userInfo call. A parse exception moves it to 3, and a failed request sets 3 directly.
     */
    public void getUserInfo(int userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        model.getUserInfo(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            mView.bindUiStatus(6);
                            if (bean.code == 0) {
                                String s = GsonUtils.getInstance().toJson(bean.data);
                                LoginEntity entity = GsonUtils.getInstance().fromJson(s, LoginEntity.class);
                                mView.userInfo(entity);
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
