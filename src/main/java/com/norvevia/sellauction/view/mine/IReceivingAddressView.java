/*
 * View contract with a single callback that receives an AddressListEntity.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.AddressListEntity;

public interface IReceivingAddressView extends IBaseView {

    void addressListEntity(AddressListEntity addressListEntity);
}
