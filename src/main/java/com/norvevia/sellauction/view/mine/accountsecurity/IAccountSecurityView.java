/*
 * Extends IBaseView with one callback that passes a SafetyDetailEntity to the implementing class.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.SafetyDetailEntity;

public interface IAccountSecurityView extends IBaseView {

    void safetyDetailSuccess(SafetyDetailEntity entity);

}
