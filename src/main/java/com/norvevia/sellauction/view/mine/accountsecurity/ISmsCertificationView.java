/*
 * Extends IBaseView with six argument-free callbacks; only sendEmileFail reports a failure, and it
 * carries no message.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;

public interface ISmsCertificationView extends IBaseView {
    void logoutcancelSuccess();
    void sendEmileSuccess();
    void logoutbankSuccess();
    void bindMobilesSuccess();
    void changeMobileSuccess();
    void sendEmileFail();
}
