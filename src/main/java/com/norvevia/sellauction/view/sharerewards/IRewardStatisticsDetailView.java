/*
 * Extends IBaseView with one callback that hands a CommissionAppDetailEntity to the implementing
 * view.
 */
package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.CommissionAppDetailEntity;

/**
 * 收益统计详情
 */
public interface IRewardStatisticsDetailView extends IBaseView {
	void commissionAppDetail(CommissionAppDetailEntity entity);
}
