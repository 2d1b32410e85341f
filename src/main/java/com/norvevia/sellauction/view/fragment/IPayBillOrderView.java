/*
 * Fragment view contract receiving a BuyOrderListEntity, a no-argument refresh signal, and one
 * DataDTO item paired with a string.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.BuyOrderListEntity;

public interface IPayBillOrderView extends IBaseFragmentView {
    void turnOnInterfaceSuccess(BuyOrderListEntity.DataDTO dataDTOList, String s);

    void buyOrderList(BuyOrderListEntity orderListEntity);

    void buyOrderListRefresh();
}
