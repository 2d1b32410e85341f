/*
 * Extends IBaseView with one callback that hands an InviteFriendsEntity to the implementing view.
 */
package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.InviteFriendsEntity;

/**
 * 邀请好友 第二级
 */
public interface IInviteFriendsSecondView extends IBaseView {
	void inviteFriends(InviteFriendsEntity entity);
}
