/*
 * Drives the third-party account binding screen. It loads the account's security details, runs a
 * WeChat authorization-and-bind chain, and requests appalipay data, reporting each outcome to the
 * view. The WeChat path is a strict sequence. getOpenId exchanges an authorization code for an
 * openid and access token, getWeChatInfo uses them to fetch the profile, and bindaccount sends the
 * collected fields to the server. Each step starts only from the previous step's success. The
 * progress shown at the start of that chain stays up until a step fails or bindaccount answers.
 * Every request is bound to the activity lifecycle, so its callbacks stop once the activity is
 * destroyed.
 */
package com.norvevia.sellauction.presenter.mine.accountsecurity;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.SafetyDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.accountsecurity.IThreePartiesAccountView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreePartiesAccountPresenter implements IBasePresenter {

    /**
     * Receives every result and also supplies the lifecycle binding applied to each request.
     */
    IThreePartiesAccountView mView;
    SellModel model;

    public ThreePartiesAccountPresenter(IThreePartiesAccountView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * Uses bindUiStatus codes only, never the progress indicator. Status 6 is set before
     * conversion, so the page changes state even if parsing then fails. A conversion error, an
     * error from the view callback, or an API failure sets status 3.
     */
    public void safetyDetail() {
        model.safetydetail().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            mView.bindUiStatus(6);
                            // The Gson round trip serializes the loosely typed bean.data and
                            // parses it back as SafetyDetailEntity, turning the generic payload
                            // into the typed entity.
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            SafetyDetailEntity entity = GsonUtils.getInstance().fromJson(json, SafetyDetailEntity.class);
                            mView.safetyDetailSuccess(entity);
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

    /**
     * Starts the WeChat chain with the code returned by authorization. A reply with a non-empty
     * openid hands openid and access_token to getWeChatInfo without hiding progress, because the
     * chain goes on. A null bean or an empty openid hides progress and shows the failure toast.
     * OnFail only hides progress and shows no toast.
     */
    public void getOpenId(String code) {
        mView.showProgress();
        model.getOpenId(code).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean != null && !TextUtils.isEmpty(bean.openid)) {
                            getWeChatInfo(bean.openid, bean.access_token);
                        } else {
                            mView.hideProgress();
                            mView.toast("授权登录失败");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    //获取微信详情信息
    private void getWeChatInfo(String openId, String accessToken) {
        // Only getOpenId's success path reaches this method, so progress is still visible here.
        // Every exit either hides progress or hands off to bindaccount.
        model.getWeChatInfo(openId, accessToken).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean != null && !TextUtils.isEmpty(bean.openid)) {
                            // Fixes type and status at "1" and copies the profile fields, mapping
                            // headimgurl to avatar and sex to gender. A missing profile field is
                            // stored as a null value, which HashMap accepts.
                            Map<String, String> map = new HashMap<>();
                            map.put("type", "1");
                            map.put("status", "1");
                            map.put("openid", bean.openid);
                            map.put("nickname", bean.nickname);
                            map.put("avatar", bean.headimgurl);
                            map.put("gender", bean.sex);
                            map.put("unionid", bean.unionid);
                            bindaccount(map);
                        } else {
                            mView.hideProgress();
                            mView.toast("授权登录失败");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast("授权登录失败");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Public, so it can also be called directly with a caller-built map. It never shows progress
     * itself but hides it on both outcomes. The server msg is toasted whatever the code, and
     * String.valueOf turns a null msg into "null".
     */
    public void bindaccount(Map<String, String> map) {
        model.bindaccount(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(bean.msg));
                        try {
                            if (bean.code == 0) {//绑定成功
                                mView.bindAccountSuccess();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * On code 0 the whole bean is serialized and its "data" field read as a string for
     * appAlipaySuccess. If "data" is absent or null, getString throws JSONException, which hides
     * progress with no toast. A nonzero code or an API failure toasts the message and hides
     * progress.
     */
    public void appalipay() {
        mView.showProgress();
        model.appalipay().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 0) {
                            String json = GsonUtils.getInstance().toJson(bean);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                mView.appAlipaySuccess(jsonObject.getString("data"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mView.hideProgress();
                            }
                        } else {
                            mView.toast(String.valueOf(bean.msg));
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
