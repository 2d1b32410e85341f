/*
 * Extends IBaseView with one callback that hands a RechargeAppEntity to the implementing view.
 */
package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.RechargeAppEntity;

/**
 * 转售收益
 */
public interface IResaleIncomeView extends IBaseView {
	void rechargeAppSuccess(RechargeAppEntity entity);
}
