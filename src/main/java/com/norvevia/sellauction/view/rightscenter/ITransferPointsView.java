/*
 * Extends IBaseView with an argument-free callback and the same code-string and failure-message
 * pair found in IFindPasswordView.
 */
package com.norvevia.sellauction.view.rightscenter;

import com.norvevia.common.base.IBaseView;

public interface ITransferPointsView extends IBaseView {
    void myTransferSuccess();
    void setSmsCode(String code);
    void failSmsCode(String msg);
}
