/*
 * Runs the login screen's requests through SellModel and reports to ILoginView: SMS code requests,
 * phone login by code (type 1) or by password (type 2), agreement loading, WeChat login and Alipay
 * login. login validates input before goLogin posts it. WeChat login chains getOpenId,
 * getWeChatInfo and loginWx, and each step goes on only when an openid came back. appalipay()
 * passes a data string to the view, and appalipay(AuthResult) posts to the same loginwx call with
 * type "2". A successful login sets loginType to 0, 1 or 2 by channel before loginSuccess, and all
 * requests end at the fragment's DESTROY event.
 */
package com.norvevia.sellauction.presenter.fragment;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.entity.AgreementDetailEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.utils.EncryptionUtils;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.utils.alipay.AuthResult;
import com.norvevia.sellauction.view.fragment.ILoginView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter implements IBasePresenter {

    /**
     * The view gets every callback and supplies the lifecycle binding; the model is created once
     * per presenter.
     */
    ILoginView mView;
    SellModel model;

    public LoginPresenter(ILoginView view) {
        this.mView = view;
        this.model = new SellModel();
    }

    /**
     * Requests an SMS code with type fixed at "1"; a zero code passes the server msg to
     * setSmsCode, and any other code passes it to failSmsCode.
     */
    public void getSmsCode(String mobile) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", "1");
        model.getSmsCode(params)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        if (response.code == 0) {
                            mView.setSmsCode(response.msg);
                        } else {
                            mView.failSmsCode(response.msg);
                        }
                    }

                    // On failure, progress is hidden here as well as in OnCompleted, and the error
                    // text goes to failSmsCode.
                    @Override
                    public void OnFail(ApiException error) {
                        mView.hideProgress();
                        mView.failSmsCode(error.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Type 1 checks mobile, then code, then the agreement box; type 2 also checks that mobile
     * passes ValidatorString.isMobile and treats code as the password. Only the first failing
     * check is toasted, and a missing agreement tick also scrolls the view through scrollBootom.
     * Any other type does nothing. Example: type 2 with a valid mobile, code "abc" and isChecked
     * false toasts the agreement prompt and never calls goLogin.
     */
    public void login(String mobile, String code, int type, boolean isChecked) {
        if (type == 1) {
            if (TextUtils.isEmpty(mobile)) {
                mView.toast("请输入手机号");
            } else if (TextUtils.isEmpty(code)) {
                mView.toast("请输入验证码");
            } else if (!isChecked) {
                mView.toast("请阅读协议");
                mView.scrollBootom();
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("code", code);
                params.put("type", String.valueOf(type));
                goLogin(params);
            }
        } else if (type == 2) {
            if (TextUtils.isEmpty(mobile)) {
                mView.toast("请输入个人账号");
            } else if (!ValidatorString.isMobile(mobile)) {
                mView.toast("请输入正确手机号");
            } else if (TextUtils.isEmpty(code)) {
                mView.toast("请输入登录密码");
            } else if (!isChecked) {
                mView.toast("请阅读协议");
                mView.scrollBootom();
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                // The password goes through MD5 and then encryptToSHA, so only the resulting
                // string is put in params, never the raw code.
                params.put("code", EncryptionUtils.encryptToSHA(EncryptionUtils.MD5(code)));
                params.put("type", String.valueOf(type));
                goLogin(params);
            }
        }
    }

    /**
     * Shows progress, posts the params, and hides progress as soon as any success response
     * arrives; a non-zero code toasts the server msg.
     */
    private void goLogin(Map<String, String> params) {
        mView.showProgress();
        model.goLogin(params)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.hideProgress();
                        try {
                            if (response.code == 0) {
                                String json = GsonUtils.getInstance().toJson(response.data);
                                LoginEntity result =
                                        GsonUtils.getInstance().fromJson(json,LoginEntity.class);
                                // JPush's deleteAlias and setAlias take a sequence number;
                                // result.id is used as that sequence and its string form as the
                                // alias, and the current alias is deleted before the new one is
                                // set.
                                JPushInterface.deleteAlias(MApplication.getAppContext(), result.id);
                                JPushInterface.setAlias(MApplication.getAppContext(),result.id, String.valueOf(result.id));
                                // loginType 0 marks a phone login; loginWx uses 1 and the
                                // AuthResult overload uses 2.
                                result.loginType = 0;
                                mView.loginSuccess(result);
                            } else {
                                mView.toast(response.msg);
                            }
                        } catch (Exception e) {
                            // A parse failure here is logged and a parse error is shown.
                            e.printStackTrace();
                            mView.toast("数据解析错误");
                        }
                    }

                    @Override
                    public void OnFail(ApiException error) {
                        mView.hideProgress();
                        mView.toast(error.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * Loads agreement text for the given type. The response code is not checked, and a parse
     * exception is only logged, so in that case the view gets no agreementDetail call; progress is
     * cleared only by OnFail or OnCompleted.
     */
    public void agreementDetailList(int type) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        model.agreementDetailList(params)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try {
                            String json = GsonUtils.getInstance().toJson(response.data);
                            AgreementDetailEntity result =
                                    GsonUtils.getInstance().fromJson(json,AgreementDetailEntity.class);
                            mView.agreementDetail(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException error) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Sends code to SellModel.getOpenId. The progress shown here stays up through getWeChatInfo
     * and loginWx, because only the error branches or loginWx's OnSuccess hide it.
     */
    public void getOpenId(String code) {
        mView.showProgress();
        model.getOpenId(code)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // A null bean or an empty openid ends the chain with a failure toast.
                        if (responseBean != null && !TextUtils.isEmpty(responseBean.openid)) {
                            getWeChatInfo(responseBean.openid, responseBean.access_token);
                        } else {
                            mView.hideProgress();
                            mView.toast("授权登录失败");
                        }

                    }

                    @Override
                    public void OnFail(ApiException error) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Fetches user info with the openid and token; the returned bean must itself carry an openid
     * to go on to loginWx.
     */
    private void getWeChatInfo(String openid, String access_token) {
        model.getWeChatInfo(openid,access_token)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        if (response != null && !TextUtils.isEmpty(response.openid)) {
                            loginWx(response);
                        } else {
                            mView.hideProgress();
                            mView.toast("授权登录失败");
                        }
                    }

                    @Override
                    public void OnFail(ApiException error) {
                        mView.hideProgress();
                        mView.toast("授权登录失败");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Posts the whole WeChat info bean under responseWx, along with the appid, type "1", openid
     * and unionid; the map is typed Object so the bean can sit beside the strings.
     */
    public void loginWx(ResponseBean response) {
        Map<String, Object> params = new HashMap<>();
        params.put("responseWx", response);
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("type", "1");
        params.put("openid", response.openid);
        params.put("unionid", response.unionid);
        model.loginwx(params)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        // Progress is hidden first, which ends the indicator that getOpenId
                        // started.
                        mView.hideProgress();
                        try {
                            if (result.code == 0) {
                                String json = GsonUtils.getInstance().toJson(result.data);
                                LoginEntity loginEntity =
                                        GsonUtils.getInstance().fromJson(json,LoginEntity.class);
                                loginEntity.loginType = 1;
                                mView.loginSuccess(loginEntity);
                            } else {
                                // Any non-zero code hands the WeChat info bean, not the login
                                // result, to toBindPhone.
                                mView.toBindPhone(response);
                            }
                        } catch (Exception e) {
                            // A parse failure toasts the login response msg, which String.valueOf
                            // renders as "null" when it is absent.
                            e.printStackTrace();
                            mView.toast(String.valueOf(result.msg));
                        }

                    }

                    @Override
                    public void OnFail(ApiException error) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(error.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Gets the data string for the Alipay step: the whole bean is serialised again with Gson and
     * read back as a JSONObject, so the data field can be taken with getString. Progress is hidden
     * on errors and on non-zero codes, but not after appAlipaySuccess; OnCompleted is empty, so
     * progress stays up until another call hides it.
     */
    public void appalipay() {
        mView.showProgress();
        model.appalipay()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        if (responseBean.code == 0) {
                            String json = GsonUtils.getInstance().toJson(responseBean);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                mView.appAlipaySuccess(jsonObject.getString("data"));
                            } catch (JSONException e) {
                                // A missing data key makes getString throw JSONException, which is
                                // logged and only hides progress.
                                e.printStackTrace();
                                mView.hideProgress();
                            }
                        } else {
                            mView.toast(String.valueOf(responseBean.msg));
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void OnFail(ApiException error) {
                        mView.toast(String.valueOf(error.getMsg()));
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Posts the Alipay AuthResult under responseWx, with type "2" and its user id as openid, to
     * the same loginwx call as WeChat; no appid or unionid is sent.
     */
    public void appalipay(AuthResult authResult) {
        Map<String, Object> params = new HashMap<>();
        params.put("responseWx", authResult);
        params.put("type", "2");
        params.put("openid", authResult.getUserId());
        model.loginwx(params)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        mView.hideProgress();
                        try {
                            if (result.code == 0) {
                                String json = GsonUtils.getInstance().toJson(result.data);
                                LoginEntity loginEntity =
                                        GsonUtils.getInstance().fromJson(json,LoginEntity.class);
                                loginEntity.loginType = 2;
                                mView.loginSuccess(loginEntity);
                            } else {
                                // Any non-zero code hands the AuthResult to toAuthResult instead
                                // of logging in.
                                mView.toAuthResult(authResult);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(result.msg));
                        }

                    }

                    @Override
                    public void OnFail(ApiException error) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(error.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
