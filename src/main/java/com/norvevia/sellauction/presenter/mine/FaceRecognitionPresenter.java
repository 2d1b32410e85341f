/*
 * Wraps four SellModel requests (face-image update, mobile rebinding, WeChat-login mobile binding
 * and identity-card binding), and all four report success through the same realBingidCardSuccess
 * callback on IFaceRecognitionView. Each method shows progress before subscribing, hides it in
 * both reply handlers, toasts the server or error message, and ends its subscription when the
 * activity is destroyed. Success means code 0; any other code only produces the toast. The two
 * mobile methods take a LoginInfo and send whatever its getMap returns.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.entity.LoginInfo;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IFaceRecognitionView;

import java.util.Map;

public class FaceRecognitionPresenter implements IBasePresenter {
    SellModel model;
    IFaceRecognitionView mView;

    public FaceRecognitionPresenter(IFaceRecognitionView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * 人脸识别更新图像接口
     * @param map
     */
    public void realBingidcard(Map<String, String> map) {
        // The caller's map goes unchanged to the model's humanface call.
        mView.showProgress();
        model.humanface(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
                // The message is toasted before the code is checked, so a rejected request that
                // still gets a reply shows the server's text.
                mView.toast(responseBean.msg);
                if (responseBean.code == 0) {
                    mView.realBingidCardSuccess();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // Only the error message is shown; the success callback is not reached.
                mView.toast(e.getMsg());
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * 更新手机号码并绑定手机号的接口
     * @param loginInfo
     */
    public void bindMobile(LoginInfo loginInfo) {
        mView.showProgress();
        // loginInfo must not be null: getMap is called on it after progress is already shown and
        // before any request starts.
        model.bindMobilenew(loginInfo.getMap()).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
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

    /**
     * 微信登录绑定手机号接口
     * @param loginInfo
     */
    public void wxloginBindmobile(LoginInfo loginInfo) {
        mView.showProgress();
        // Works the same as bindMobile, but posts to the model's wxloginBindmobile call.
        model.wxloginBindmobile(loginInfo.getMap()).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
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
                // Unlike the other three methods, this one also hides progress on completion.
                mView.hideProgress();
            }
        });
    }

    /**
     * 绑定身份证信息的接口
     * @param map
     */
    public void bingidcard(Map<String, String> map) {
        mView.showProgress();
        // Posts to the model's bingidcard call; reply handling matches the other methods,
        // including the shared success callback.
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
