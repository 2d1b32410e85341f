/*
 * Fragment view contract that shares the loginSuccess, setSmsCode, failSmsCode and agreementDetail
 * signatures with ILoginView. It adds a paired success and failure callback for mobile binding,
 * each carrying a string.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.AgreementDetailEntity;
import com.norvevia.sellauction.entity.LoginEntity;

public interface IRegisteredView extends IBaseFragmentView {

    void loginSuccess(LoginEntity loginEntity);

    void setSmsCode(String message);

    void failSmsCode(String message);
    void agreementDetail(AgreementDetailEntity agreementDetailEntity);

    void bindMobileSuccess(String mobile);

    void bindMobileFail(String msg);
}
