package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;

/**
 * 提现金额
 */
public interface IWithdrawalAmountView extends IBaseView {
	/**
	 * 提现金额成功
	 */
	void shareCommissionSuccess();
}
