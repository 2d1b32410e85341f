/*
 * View contract with one callback that delivers a SellOrderDetailEntity to the implementer.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.SellOrderDetailEntity;

public interface IMySalesOrderDetailsView extends IBaseView {
    void sellOrderSuccess(SellOrderDetailEntity sellOrderDetailEntity);


}
