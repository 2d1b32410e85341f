/*
 * Fragment view contract that receives an IntegralOrderEntity through buyOrderList and a separate
 * no-argument refreshSuccess signal.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.IntegralOrderEntity;

public interface IIntegralMallPickUpOrderFragmentView extends IBaseFragmentView {
    void buyOrderList(IntegralOrderEntity orderListEntity);

    void refreshSuccess();
}
