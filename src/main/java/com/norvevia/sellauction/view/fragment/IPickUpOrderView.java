/*
 * Fragment view contract receiving a BuyOrderListEntity plus a no-argument callback named
 * sureOrderSuccess.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.BuyOrderListEntity;

public interface IPickUpOrderView extends IBaseFragmentView {
    void buyOrderList(BuyOrderListEntity orderListEntity);

    void sureOrderSuccess();
}
