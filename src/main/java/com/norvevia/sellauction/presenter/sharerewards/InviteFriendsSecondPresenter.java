/*
 * Loads a page of the second-level invite list for one invitation code through SellModel and
 * passes an InviteFriendsEntity to the view. The request ends with the activity's DESTROY event,
 * and results reach the view as a status plus the entity.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.InviteFriendsEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IInviteFriendsSecondView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 邀请人二级列表
 */
public class InviteFriendsSecondPresenter implements IBasePresenter {
    IInviteFriendsSecondView mView;
    SellModel model;

    public InviteFriendsSecondPresenter(IInviteFriendsSecondView view) {
        this.mView = view;
        model = new SellModel();
    }

    /**
     * The inviteId argument is sent under the key "invitation_code", together with the page as
     * text and the search keyword.
     */
    public void shareFriendsTow(String inviteId, String keyword, int mPage) {
        Map<String, String> map = new HashMap<>();
        map.put("invitation_code", inviteId);
        map.put("page", String.valueOf(mPage));
        map.put("keyword", keyword);
        model.shareFriendsTwo(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Status 6 is set before conversion and without a bean.code check; if
                            // conversion throws, the catch follows it with status 3.
                            mView.bindUiStatus(6);
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            InviteFriendsEntity entity = GsonUtils.getInstance().fromJson(json, InviteFriendsEntity.class);
                            // The view receives the same entity type and callback name as the
                            // first-level list.
                            mView.inviteFriends(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure also ends in status 3.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}
