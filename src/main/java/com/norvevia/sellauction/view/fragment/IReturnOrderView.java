/*
 * Fragment view contract with one callback, rateorderSuccess, that carries a RateorderEntity.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.RateorderEntity;

public interface IReturnOrderView extends IBaseFragmentView {
    void rateorderSuccess(RateorderEntity rateorderEntity);
}
