/*
 * Extends IBaseView with one callback, mLoginView, that receives a LoginEntity.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.LoginEntity;

public interface ICancellationAccountView extends IBaseView {

    void mLoginView(LoginEntity entity);
}
