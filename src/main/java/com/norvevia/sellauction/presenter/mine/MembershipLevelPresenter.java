/*
 * Loads membership level data and the current user's profile for a membership screen. It caches
 * the last parsed result of each in a field that the screen can read back or overwrite through
 * getters and setters. Both requests are tied to the activity's DESTROY event and report through
 * bindUiStatus: 6 once a response arrives, and 3 on a failed request or a parse exception. The
 * cached fields stay null until the matching request succeeds, so anything reading them must
 * handle null.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.MembershipLevelEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IMembershipLevelView;

import java.util.HashMap;
import java.util.Map;

public class MembershipLevelPresenter implements IBasePresenter {
    IMembershipLevelView mView;
    SellModel model;
    /**
     * Set only by getUserInfo when the response code is 0; each later successful call overwrites
     * it.
     */
    private LoginEntity mUserInfoEntity;
    /**
     * Set on every membershipLevel response that parses, including to null when the data field is
     * null.
     */
    private MembershipLevelEntity membershipLevel;

    public MembershipLevelEntity getMembershipLevel() {
        return membershipLevel;
    }

    public void setMembershipLevel(MembershipLevelEntity membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public LoginEntity getmUserInfoEntity() {
        return mUserInfoEntity;
    }

    public void setmUserInfoEntity(LoginEntity mUserInfoEntity) {
        this.mUserInfoEntity = mUserInfoEntity;
    }

    public MembershipLevelPresenter(IMembershipLevelView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    public void membershipLevel() {
        model.membershipLevel().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // Status 6 comes before parsing; if the conversion throws, the catch
                            // replaces it with 3.
                            mView.bindUiStatus(6);
                            String s1 = GsonUtils.getInstance().toJson(responseBean.data);
                            // The field is assigned before the view is called, so
                            // getMembershipLevel already returns the new value inside the view's
                            // membershipLevel callback.
                            membershipLevel =
                                    GsonUtils.getInstance().fromJson(s1, MembershipLevelEntity.class);
                            mView.membershipLevel(membershipLevel);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }

                    }

                    @Override
                    public void OnFail(ApiException exception) {

                        {
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Fetches the profile for userId, sent as a decimal string. A response with a nonzero code
     * still gets status 6 but neither updates mUserInfoEntity nor calls bindLoginView. Progress is
     * hidden only in OnCompleted.
     */
    public void getUserInfo(int userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        model.getUserInfo(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            mView.bindUiStatus(6);
                            if (responseBean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                // The cache is updated before bindLoginView runs, so
                                // getmUserInfoEntity returns the fresh profile during that
                                // callback.
                                mUserInfoEntity = GsonUtils.getInstance().fromJson(json,
                                        LoginEntity.class);
                                mView.bindLoginView(mUserInfoEntity);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException exception) {
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
