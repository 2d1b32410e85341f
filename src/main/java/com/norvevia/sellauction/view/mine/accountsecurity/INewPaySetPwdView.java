/*
 * Adds a single argument-free callback, setPasswdSuccess, to IBaseView.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;

public interface INewPaySetPwdView extends IBaseView {
    void setPasswdSuccess();
}
