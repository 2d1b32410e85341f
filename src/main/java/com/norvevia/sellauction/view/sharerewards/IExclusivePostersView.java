package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;

/**
 * 专属海报
 */
public interface IExclusivePostersView extends IBaseView {
}
