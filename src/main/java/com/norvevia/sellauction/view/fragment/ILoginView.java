/*
 * Fragment view contract whose callbacks deliver a LoginEntity, SMS-code success and failure
 * messages as strings, an AgreementDetailEntity, an Alipay AuthResult, a string from
 * appAlipaySuccess, a no-argument scrollBootom signal and a ResponseBean for toBindPhone.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.sellauction.entity.AgreementDetailEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.utils.alipay.AuthResult;

public interface ILoginView extends IBaseFragmentView {
    void loginSuccess(LoginEntity loginEntity);

    void setSmsCode(String message);

    void failSmsCode(String message);

    void agreementDetail(AgreementDetailEntity agreementDetailEntity);

    void toAuthResult(AuthResult authResult);

    void appAlipaySuccess(String s);

    void scrollBootom();

    void toBindPhone(ResponseBean responseBean);
}
