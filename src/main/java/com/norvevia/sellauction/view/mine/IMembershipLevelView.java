/*
 * View contract receiving a MembershipLevelEntity and, through bindLoginView, a LoginEntity.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.MembershipLevelEntity;

public interface IMembershipLevelView extends IBaseView  {


    void membershipLevel(MembershipLevelEntity membershipLevelEntity);

    void bindLoginView(LoginEntity loginEntity);
}
