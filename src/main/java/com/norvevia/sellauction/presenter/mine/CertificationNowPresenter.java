/*
 * Sends identity-card binding requests and a user-info lookup through SellModel and passes each
 * reply to the ICertificationNowView. Each subscription is tied to the activity lifecycle with
 * bindUntilEvent(DESTROY), so it ends when the activity is destroyed. realBingidcard and
 * bingidcard handle replies the same way: hide progress, toast the server message, and call
 * realBingidCardSuccess only for code 0. getUserInfo reports through bindUiStatus and userInfo
 * instead of a progress dialog.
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
import com.norvevia.sellauction.view.mine.ICertificationNowView;

import java.util.HashMap;
import java.util.Map;

public class CertificationNowPresenter implements IBasePresenter {
    SellModel model;
    ICertificationNowView mView;

    public CertificationNowPresenter(ICertificationNowView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * Submits the caller's map unchanged. The server message is toasted for every reply, so a
     * nonzero code still shows feedback without firing the success callback.
     */
    public void realBingidcard(Map<String, String> map) {
        mView.showProgress();
        model.realBingidcard(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
                mView.toast(responseBean.msg);
                if (responseBean.code == 0) {
                    mView.realBingidCardSuccess();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // The failure path mirrors the success path: the error text is shown and the
                // progress started above is hidden.
                mView.toast(e.getMsg());
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo(int userId) {
        // The id is sent as text because the request map holds only strings; for example, 42
        // becomes "42".
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        model.getUserInfo(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    // Status 6 is set before the code is checked, so it applies even when the code
                    // is nonzero and userInfo is not called.
                    mView.bindUiStatus(6);
                    if (responseBean.code == 0) {
                        // data is serialized back to JSON and parsed again, which converts it from
                        // whatever type it was read as into a LoginEntity.
                        String data = GsonUtils.getInstance().toJson(responseBean.data);
                        LoginEntity entity = GsonUtils.getInstance().fromJson(data, LoginEntity.class);
                        mView.userInfo(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error replaces the status 6 set above with status 3.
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

    /**
     * 认证绑定身份证信息的接口
     *
     * @param map
     */
    public void bingidcard(Map<String, String> map) {
        // Handles the reply the same way as realBingidcard, but posts to the model's bingidcard
        // call.
        mView.showProgress();
        model.bingidcard(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
                mView.toast(responseBean.msg);
                if (responseBean.code == 0) {
                    mView.realBingidCardSuccess();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(e.getMsg());
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
