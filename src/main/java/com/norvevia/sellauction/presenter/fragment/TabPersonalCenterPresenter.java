/*
 * Loads the personal center tab for the current user. checkLogin starts three independent requests
 * (user info, the temporary popup and the unread reward count) only when a cached user and a
 * non-zero stored userId both exist, and otherwise binds the no-login view. getUserInfo also
 * writes the fetched user back through UserInfoManager.updateUser before binding it. Failures in
 * user info fall back to the no-login view, while failures in the other two requests are silent.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.MyRedNumEntity;
import com.norvevia.sellauction.entity.TemporarysEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.fragment.ITabPersonalCenterView;

import java.util.HashMap;
import java.util.Map;

public class TabPersonalCenterPresenter implements IBasePresenter {
    ITabPersonalCenterView mView;
    SellModel model;

    public TabPersonalCenterPresenter(ITabPersonalCenterView iTabPersonalCenterView) {
        this.mView = iTabPersonalCenterView;
        this.model = new SellModel();
    }

    /**
     * The server expects the id as a string under "userId".
     */
    public void getUserInfo(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(id));
        model.getUserInfo(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try {
                            if (response.code == 0) {
                                String jsonEntity = GsonUtils.getInstance().toJson(response.data);
                                LoginEntity entity = GsonUtils.getInstance().fromJson(jsonEntity, LoginEntity.class);
                                // The cached user is updated before the view binds it, so anything
                                // that reads UserInfoManager afterwards sees the new data.
                                UserInfoManager.updateUser(entity);
                                mView.bindLoginView(entity);
                            } else {
                                mView.bindNoLoginView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindNoLoginView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                        mView.bindNoLoginView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The three requests start one after another without waiting for each other, and each one
     * reports to the view on its own.
     */
    public void checkLogin() {
        if (UserInfoManager.getUser() != null && SharedPreferencesHelper.getInstance().getInt("userId", 0) != 0) {
            // The id comes from the cached user object and not from the stored userId.
            getUserInfo(UserInfoManager.getUser().id);
            temporarys(UserInfoManager.getUser().id);
            //查询是否有未阅读奖励消息
            myRedNum();
        } else {
            mView.bindNoLoginView();
        }
    }

    /**
     * Applies the same test as checkLogin, but starts no requests.
     */
    public boolean checkIsLogin() {
        if (UserInfoManager.getUser() != null && SharedPreferencesHelper.getInstance().getInt("userId", 0) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 临时处理弹窗
     */
    private void temporarys(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(id));
        model.temporarys(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try {
                            // response.code is not checked, so whatever data holds is parsed and
                            // passed to temporarysSuccess.
                            String jsonEntity = GsonUtils.getInstance().toJson(response.data);
                            TemporarysEntity entity = GsonUtils.getInstance().fromJson(jsonEntity, TemporarysEntity.class);
                            mView.temporarysSuccess(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request changes nothing in the view.
                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    private void myRedNum() {
        model.myRedNum()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try {
                            // As in temporarys, data is parsed without checking response.code.
                            String jsonEntity = GsonUtils.getInstance().toJson(response.data);
                            MyRedNumEntity entity = GsonUtils.getInstance().fromJson(jsonEntity, MyRedNumEntity.class);
                            mView.bindMyRedNum(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
