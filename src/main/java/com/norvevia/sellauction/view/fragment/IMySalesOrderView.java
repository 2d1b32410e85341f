/*
 * Fragment view contract with a single callback that receives a SellOrderListEntity.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.SellOrderListEntity;

public interface IMySalesOrderView extends IBaseFragmentView {

    void sellOrderEntity(SellOrderListEntity sellOrderListEntity);
}
