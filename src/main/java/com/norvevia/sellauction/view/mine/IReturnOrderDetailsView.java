/*
 * View contract with one callback, sellOrderDetailEntity, that carries a SellOrderDetailEntity to
 * the implementer.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.SellOrderDetailEntity;

public interface IReturnOrderDetailsView extends IBaseView {

    void sellOrderDetailEntity(SellOrderDetailEntity sellOrderDetailEntity);
}
