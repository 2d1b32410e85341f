package com.norvevia.sellauction.view;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.AgreementDetailEntity;
import com.norvevia.sellauction.entity.LoginEntity;

/**
 * Callbacks for binding a phone number after a WeChat or Alipay login.
 */
public interface IWeChatLoginBindingView extends IBaseView {
    /**
     * 验证码发送成功; the message is for display.
     */
    void setSmsCode(String message);

    /**
     * 验证码发送失败; the message is for display.
     */
    void failSmsCode(String message);

    void bindMobileSuccess(String message);

    void bindMobileFail(String message);

    void loginSuccess(LoginEntity entity);

    /**
     * Sends the user back to the login screen.
     */
    void goLogin();

    void agreementDetail(AgreementDetailEntity entity);
}
