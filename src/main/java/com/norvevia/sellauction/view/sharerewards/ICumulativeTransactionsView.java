package com.norvevia.sellauction.view.sharerewards;

import com.norvevia.common.base.IBaseView;

/**
 * 累计交易
 */
public interface ICumulativeTransactionsView extends IBaseView {
}
