package com.norvevia.sellauction.view;

import com.norvevia.common.base.IBaseView;

/**
 * 实名注册
 */
public interface IRealNameRegistrationView extends IBaseView {
    /**
     * 验证码发送成功
     */
    void setSmsCode();

    /**
     * 验证码发送失败
     */
    void failSmsCode();
}
