/*
 * Extends IBaseView with one callback that hands an IncentivePlanEntity to the implementing view.
 */
package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.IncentivePlanEntity;

/**
 * 激励计划
 */
public interface IIncentivePlanView extends IBaseView {
	void incentivePlanSuccess(IncentivePlanEntity entity);
}
