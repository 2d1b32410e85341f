/*
 * Same shape as ICancellationAccountView, but its LoginEntity callback is named loginView.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.LoginEntity;

public interface ICancellationReasonsView extends IBaseView {
    void loginView(LoginEntity entity);
}
