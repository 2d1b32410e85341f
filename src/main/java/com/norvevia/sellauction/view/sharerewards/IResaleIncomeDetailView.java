/*
 * Extends IBaseView with one callback that hands a RechargeAppDetailEntity to the implementing
 * view.
 */
package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.RechargeAppDetailEntity;

/**
 * 转售收益详情
 */
public interface IResaleIncomeDetailView extends IBaseView {
	void rechargeAppDetail(RechargeAppDetailEntity entity);
}
