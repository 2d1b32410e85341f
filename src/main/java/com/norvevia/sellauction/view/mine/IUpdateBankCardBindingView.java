/*
 * Extends IBaseView with one callback that hands the implementer a LoginEntity.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.LoginEntity;

public interface IUpdateBankCardBindingView extends IBaseView {
    void userInfoSuccess(LoginEntity entity);
}
