/*
 * Extends IBaseView with three argument-free callbacks, one of them the failure case
 * sendEmileFail.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;

public interface IUpdatePasswordView extends IBaseView {

    void changePasswdSuccess();

    void sendEmileSuccess();
    void sendEmileFail();
}
