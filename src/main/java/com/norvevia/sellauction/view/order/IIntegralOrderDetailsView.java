/*
 * Extends IBaseView to hand implementers an AddBuyOrderDetailsEntity and, through a separate
 * callback, a single AddressListEntity.DataDTO rather than the whole list.
 */
package com.norvevia.sellauction.view.order;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.AddBuyOrderDetailsEntity;
import com.norvevia.sellauction.entity.AddressListEntity;

public interface IIntegralOrderDetailsView extends IBaseView{
    void addBuySuccess(AddBuyOrderDetailsEntity entity);
    void setDefaultAddress(AddressListEntity.DataDTO entity);
}
