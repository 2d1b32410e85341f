/*
 * Extends IBaseView with one callback that hands a CommissionAppEntity to the implementing view.
 */
package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.CommissionAppEntity;

/**
 * 收益统计
 */
public interface IRewardStatisticsView extends IBaseView {
	void commissionApp(CommissionAppEntity entity);
}
