/*
 * Fragment view contract with one callback that delivers a BalanceLogappEntity to the implementer.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.BalanceLogappEntity;

public interface IBalanceDetailView extends IBaseFragmentView {
    void balanceLogapp(BalanceLogappEntity balanceLogappEntity);
}
