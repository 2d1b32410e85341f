/*
 * View contract with a single bindLoginView callback that takes a LoginEntity.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.LoginEntity;

public interface IMyWalletView extends IBaseView {
    void bindLoginView(LoginEntity user);
}
