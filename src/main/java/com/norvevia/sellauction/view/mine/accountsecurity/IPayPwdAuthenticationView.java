/*
 * Adds one argument-free callback, checkPasswduccess, to IBaseView.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;

public interface IPayPwdAuthenticationView extends IBaseView {
    void checkPasswduccess();
}
