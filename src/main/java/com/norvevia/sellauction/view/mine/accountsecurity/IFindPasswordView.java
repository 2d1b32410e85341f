/*
 * Extends IBaseView with two argument-free success callbacks and a pair that passes either a code
 * string or a failure message.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;

public interface IFindPasswordView extends IBaseView {
    void verifyidCardSuccess();
    void bindMobilesSuccess();
    void setSmsCode(String code);
    void failSmsCode(String msg);
}
