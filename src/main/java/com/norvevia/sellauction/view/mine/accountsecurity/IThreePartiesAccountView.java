/*
 * Extends IBaseView with callbacks that pass the implementer a raw string, a SafetyDetailEntity,
 * or an argument-free bindAccountSuccess signal.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.SafetyDetailEntity;

public interface IThreePartiesAccountView extends IBaseView {

    void appAlipaySuccess(String string);

    void bindAccountSuccess();


    void safetyDetailSuccess(SafetyDetailEntity entity);

}
