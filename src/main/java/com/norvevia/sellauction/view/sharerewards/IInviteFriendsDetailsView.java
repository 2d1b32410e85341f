/*
 * Extends IBaseView with one callback that hands a ShareDetailEntity to the implementing view.
 */
package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.ShareDetailEntity;

/**
 * 邀请好友明细
 */
public interface IInviteFriendsDetailsView extends IBaseView {
	void shareDetail(ShareDetailEntity entity);
}
