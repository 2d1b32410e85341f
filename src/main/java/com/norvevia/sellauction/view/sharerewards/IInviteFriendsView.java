/*
 * Extends IBaseView with two callbacks for the implementing view: one takes a LoginEntity and the
 * other an InviteFriendsEntity.
 */
package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.InviteFriendsEntity;
import com.norvevia.sellauction.entity.LoginEntity;

/**
 * 邀请好友
 */
public interface IInviteFriendsView extends IBaseView {
	void bindLoginView(LoginEntity entity);

	void inviteFriends(InviteFriendsEntity entity);
}
