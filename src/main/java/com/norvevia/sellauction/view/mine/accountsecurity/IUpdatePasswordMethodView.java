/*
 * Extends IBaseView; its only callback of its own hands a SafetyDetailEntity to the implementer.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.SafetyDetailEntity;

public interface IUpdatePasswordMethodView extends IBaseView {


    void safetyDetailSuccess(SafetyDetailEntity entity);

}
