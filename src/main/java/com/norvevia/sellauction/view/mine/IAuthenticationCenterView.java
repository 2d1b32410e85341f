/*
 * View contract with one callback, userInfo, that receives a LoginEntity.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.LoginEntity;

public interface IAuthenticationCenterView extends IBaseView {

    void userInfo(LoginEntity loginEntity);
}
