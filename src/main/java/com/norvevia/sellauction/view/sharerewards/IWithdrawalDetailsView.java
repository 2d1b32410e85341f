/*
 * Extends IBaseView with one callback that hands a WithdrawalDetailsEntity to the implementing
 * view.
 */
package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.WithdrawalDetailsEntity;

/**
 * 提现明细
 */
public interface IWithdrawalDetailsView extends IBaseView {
	void withdrawalDetails(WithdrawalDetailsEntity entity);
}
