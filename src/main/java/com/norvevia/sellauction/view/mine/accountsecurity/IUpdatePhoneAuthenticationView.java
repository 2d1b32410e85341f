/*
 * Extends IBaseView with one callback, safetyDetailSuccess, that receives a SafetyDetailEntity and
 * has the same signature as the one in IAccountSecurityView.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.SafetyDetailEntity;

public interface IUpdatePhoneAuthenticationView extends IBaseView {


    void safetyDetailSuccess(SafetyDetailEntity entity);

}
