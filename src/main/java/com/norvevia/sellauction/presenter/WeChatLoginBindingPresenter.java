/*
 * Handles a phone-binding screen for third-party logins: it loads an agreement text, requests an
 * SMS code, binds a mobile number, and registers or binds an account from a LoginInfo. Each public
 * method builds a string map of request parameters and calls the matching SellModel request. It
 * ties the stream to the activity's DESTROY event and reports results through the
 * IWeChatLoginBindingView given to the constructor. Both fields are set once in the constructor
 * and shared by every request, while each subscriber reads only its own response.
 */
package com.norvevia.sellauction.presenter;

import cn.jpush.android.api.JPushInterface;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.entity.AgreementDetailEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.LoginInfo;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.IWeChatLoginBindingView;

import java.util.HashMap;
import java.util.Map;

public class WeChatLoginBindingPresenter implements IBasePresenter{
    IWeChatLoginBindingView mView;
    SellModel model;
    public WeChatLoginBindingPresenter(IWeChatLoginBindingView mView){
        this.mView = mView;
        model = new SellModel();
    }

    //协议
    public void agreementDetailList(int type){
        // Progress is shown before the request, and both OnFail and OnCompleted hide it, so the
        // indicator is cleared on either ending path.
        mView.showProgress();
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", String.valueOf(type));
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so none of these
        // callbacks reach a view that is gone.
        model.agreementDetailList(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try{
                    // The response data arrives untyped, so it is written back to JSON and read
                    // again as an AgreementDetailEntity; a parse error is only printed and
                    // agreementDetail is not called.
                    String s = GsonUtils.getInstance().toJson(bean.data);
                    AgreementDetailEntity entity = GsonUtils.getInstance().fromJson(s, AgreementDetailEntity.class);
                    mView.agreementDetail(entity);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
              mView.hideProgress();
            }

            @Override
            public void OnCompleted() {
                mView.hideProgress();
            }
        });
    }
    //获取验证码
    public void getSmsCode(String mobile){
        mView.showProgress();
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile);
        // The code type is fixed at "1" for every request from this method, so the mobile number
        // is the only per-call parameter.
        map.put("type", String.valueOf(1));
        model.getSmsCode(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                // Code 0 counts as success and the server message is passed on; any other code
                // goes to failSmsCode, as does a transport failure in OnFail.
                if(bean.code==0){
                    mView.setSmsCode(bean.msg);
                }else{
                    mView.failSmsCode(bean.msg);
                }
            }

            @Override
            public void OnFail(ApiException e) {
              mView.hideProgress();
                mView.failSmsCode(e.getMsg());
            }

            @Override
            public void OnCompleted() {
             mView.hideProgress();
            }
        });
    }
    //绑定手机号
    public void wxloginBindmobile(Map<String, String> map){
        mView.showProgress();
        model. wxloginBindmobile(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                // The server message is toasted before the code is checked, so it shows on both
                // success and failure; String.valueOf turns a null message into the text "null"
                // instead of throwing.
                mView.toast(String.valueOf(bean.msg));
                if(bean.code==0){
                   mView.bindMobileSuccess(bean.msg);
                }else{
                   mView.bindMobileFail(bean.msg);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.failSmsCode(e.getMsg());
            }

            @Override
            public void OnCompleted() {
                mView.hideProgress();
            }
        });
    }

    //微信 。。。    注册绑定
    public void wxloginregister(LoginInfo info){
        // Unlike the requests above, this one shows no progress and its OnCompleted is empty, and
        // a failure only toasts the error message.
        Map<String, String> map = new HashMap<String, String>();
        map.put("auth_mobile",info.auth_mobile);
        map.put("code_mobile", info.code_mobile);
        map.put("invited_code", info.invited_code);
        map.put("nickname",info.nickname);
        map.put("avatar",info.avatar);
        map.put("gender",info.gender);
        // The openid is sent under the key "wechat", while userid and unionid keep their own names
        // and type carries othertype as text.
        map.put("wechat",info.openid);
        map.put("userid",info.userid);
        map.put("unionid",info.unionid);
        map.put("type", String.valueOf(info.othertype));
        model.wxloginregister(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                mView.toast(String.valueOf(bean.msg));
                try{
                    // A non-zero code ends at the toast above; with code 0, a parse error or an
                    // exception from loginSuccess falls into the catch and sends the user to
                    // goLogin.
                    if(bean.code==0){
                        String s = GsonUtils.getInstance().toJson(bean.data);
                        LoginEntity entity = GsonUtils.getInstance().fromJson(s, LoginEntity.class);
                        mView.loginSuccess(entity);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.goLogin();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });

    }
      //绑定
    public void otherbind(LoginInfo info){
        Map<String, String> map = new HashMap<String, String>();
        map.put("auth_mobile",info.auth_mobile);
        map.put("code_mobile", info.code_mobile);
        // Here invited_code is sent under the key "yphone", and status is always "1".
        map.put("yphone", info.invited_code);
        map.put("nickname",info.nickname);
        map.put("avatar",info.avatar);
        map.put("gender",info.gender);
        // othertype picks the id fields: with 1, openid and unionid are sent as they are; with any
        // other value, for example 2, userid is sent under "openid" and no unionid key is added.
        if(info.othertype==1){
            map.put("openid",info.openid);
            map.put("unionid",info.unionid);
        }else{
            map.put("openid",info.userid);
        }
        map.put("status",String.valueOf(1));
        map.put("type", String.valueOf(info.othertype));
        model.otherbind(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                mView.toast(String.valueOf(bean.msg));
                try{
                    if(bean.code==0){
                        String s = GsonUtils.getInstance().toJson(bean.data);
                        LoginEntity entity = GsonUtils.getInstance().fromJson(s, LoginEntity.class);
                        //-----------------------极光推送
                        JPushInterface.deleteAlias(MApplication.getAppContext(),entity.id);
                        // After deleteAlias removes any alias already set, the user id is set as
                        // the alias in text form; the same numeric id is passed as the sequence
                        // argument of both JPush calls.
                        JPushInterface.setAlias(MApplication.getAppContext(),entity.id, String.valueOf(entity.id));

                        // loginSuccess runs only after both alias calls, so an exception from them
                        // skips it and ends in goLogin.
                        mView.loginSuccess(entity);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.goLogin();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });

    }

}
