/*
 * Drives the first-level invited friends list and the user info lookup for the same view.
 * shareFriends sends a keyword and page number and hands an InviteFriendsEntity to the view.
 * getUserInfo sends a user id and hands a LoginEntity to bindLoginView. Both requests stop with
 * the activity's DESTROY event and convert bean.data through GsonUtils.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.InviteFriendsEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IInviteFriendsView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 分享好友  一级列表
 */
public class InviteFriendsPresenter implements IBasePresenter {
    IInviteFriendsView mView;
    SellModel model;

    public InviteFriendsPresenter(IInviteFriendsView view) {
        this.mView = view;
        model = new SellModel();
    }

    /**
     * Builds the query from keyword and page; the page is sent as text, so page 2 goes out as "2".
     */
    public void shareFriends(String keyword, int mPage) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", String.valueOf(mPage));
        model.shareFriends(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Status 6 comes before conversion and bean.code isn't read, so a
                            // conversion error then leads to status 3.
                            mView.bindUiStatus(6);
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            InviteFriendsEntity entity = GsonUtils.getInstance().fromJson(json, InviteFriendsEntity.class);
                            mView.inviteFriends(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request gives the same status 3 as a conversion error.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * Looks up one user by id; the int id is sent as text under "userId", so 42 goes out as "42".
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
                            // Status 6 is set for any reply, but only code 0 reaches
                            // bindLoginView; for another code the view gets status 6 and no
                            // entity.
                            mView.bindUiStatus(6);
                            if (bean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(bean.data);
                                LoginEntity entity = GsonUtils.getInstance().fromJson(json, LoginEntity.class);
                                mView.bindLoginView(entity);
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

                    // Progress is hidden here once the stream completes.
                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }


}
