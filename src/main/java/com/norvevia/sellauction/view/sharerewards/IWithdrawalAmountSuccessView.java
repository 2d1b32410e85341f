package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;

/**
 * 提现申请成功
 */
public interface IWithdrawalAmountSuccessView extends IBaseView {
}
