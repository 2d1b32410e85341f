/*
 * Drives the rights center tab: daily sign-in, loading and using rights cards, and showing login
 * state. Sign-in and card use show progress, and only their OnFail and OnCompleted callbacks hide
 * it. After a card is used successfully, getQuanYiCard reloads the card list. checkLogin requests
 * user info only when logged in, and this getUserInfo binds the fetched user without writing it to
 * UserInfoManager.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.RightsCenterCardEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.fragment.ITabRightsCenterView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权益中心
 */
public class TabRightsCenterPresenter implements IBasePresenter {
    ITabRightsCenterView mView;
    SellModel model;

    public TabRightsCenterPresenter(ITabRightsCenterView iTabRightsCenterView) {
        this.mView = iTabRightsCenterView;
        this.model = new SellModel();
    }

    /**
     * 每日签到
     */
    public void signInPoints() {
        // Progress is hidden only in OnFail and OnCompleted, not in OnSuccess.
        mView.showProgress();
        model.signInPoints()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try {
                            if (0 == response.code) {
                                // Passes the server's message through as the success text.
                                mView.signInPointsSuccess(response.msg);
                            } else {
                                mView.toast(String.valueOf(response.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(response.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // String.valueOf keeps a null message from throwing and shows "null"
                        // instead.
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
     * 获取权益卡
     */
    public void getQuanYiCard() {
        // Runs without a progress indicator; a failure or a non-zero code leaves the current list
        // in place.
        model.getQuanYiCard()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try {
                            if (0 == response.code) {
                                String jsonEntity = GsonUtils.getInstance().toJson(response.data);
                                // The TypeToken keeps the element type, so each card is parsed as
                                // a RightsCenterCardEntity.
                                List<RightsCenterCardEntity> list = GsonUtils.getInstance().fromJson(jsonEntity, new TypeToken<List<RightsCenterCardEntity>>() {
                                }.getType());
                                mView.setQuanYiCard(list);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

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
     * 使用权益卡
     */
    public void employcard(int position) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // Maps the position to a card type: 0 gives "time", 1 gives "amount", and any other value,
        // such as 2 or -1, gives "team".
        if (position == 0) {
            map.put("type", "time");
        } else if (position == 1) {
            map.put("type", "amount");
        } else {
            map.put("type", "team");
        }
        model.employcard(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        if (0 == response.code) {
                            mView.employcardSuccess(response.msg);
                            // Reloads the cards after a successful use; this reload shows no
                            // progress of its own.
                            getQuanYiCard();
                        } else {
                            // A non-zero code only shows a toast; progress is left for OnCompleted
                            // to hide.
                            mView.toast(String.valueOf(response.msg));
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
     * When not logged in, nothing happens, and the view keeps whatever it showed before.
     */
    public void checkLogin() {
        if (UserInfoManager.getUser() != null && SharedPreferencesHelper.getInstance().getInt("userId", 0) != 0) {
            getUserInfo(UserInfoManager.getUser().id);
        }
    }

    /**
     * Unlike the personal center's version, the fetched user is only bound to the view and is not
     * saved to UserInfoManager.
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
                                mView.bindLoginView(entity);
                            } else {
                                mView.bindNoLoginView();
                            }
                        } catch (Exception e) {
                            // A parsing or binding exception falls back to the no-login view.
                            e.printStackTrace();
                            mView.bindNoLoginView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindNoLoginView();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    public boolean checkIsLogin() {
        // Returns true only when a cached user exists and the stored userId is non-zero.
        if (UserInfoManager.getUser() != null && SharedPreferencesHelper.getInstance().getInt("userId") != 0) {
            return true;
        } else {
            return false;
        }
    }
}
