/*
 * Extends IBaseView with three argument-free callbacks: two success outcomes, and sendEmileFail,
 * which carries no message.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;

public interface IEmailAuthenticationView extends IBaseView {
    void sendEmileSuccess();

    void checkemileCodeSuccess();
    void sendEmileFail();
}
