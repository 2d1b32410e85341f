package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;

/**
 * 管理奖
 */
public interface IManagementBonusView extends IBaseView {
}
