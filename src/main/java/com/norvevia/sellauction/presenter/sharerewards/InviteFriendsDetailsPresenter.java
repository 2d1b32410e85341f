/*
 * Loads share details for one mobile number through SellModel and passes the parsed
 * ShareDetailEntity to the view. The request ends with the activity's DESTROY event. A success, a
 * conversion error and a request failure each map to a view status.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.ShareDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IInviteFriendsDetailsView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 好友分享获得详细信息
 */
public class InviteFriendsDetailsPresenter implements IBasePresenter {
    IInviteFriendsDetailsView mView;
    SellModel model;

    public InviteFriendsDetailsPresenter(IInviteFriendsDetailsView view) {
        this.mView = view;
        model = new SellModel();
    }

    /**
     * Sends the mobile number under the key "mobile"; the reply arrives later through the
     * subscriber.
     */
    public void inviteFriendsDetails(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        model.shareDetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Status 6 is set before any conversion and without reading bean.code,
                            // so a conversion error is followed by status 3 from the catch.
                            mView.bindUiStatus(6);
                            // bean.data is serialized back to JSON and parsed into
                            // ShareDetailEntity.
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            ShareDetailEntity entity = GsonUtils.getInstance().fromJson(json, ShareDetailEntity.class);
                            mView.shareDetail(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure and a conversion failure both end in status 3.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
