/*
 * Fragment view contract whose only callback, moneyapp, delivers a MoneyAppEntity.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.MoneyAppEntity;

public interface IPaymentDetailsView extends IBaseFragmentView {
    void moneyapp(MoneyAppEntity moneyAppEntity);
}
