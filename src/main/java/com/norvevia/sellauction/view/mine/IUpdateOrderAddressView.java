/*
 * Extends IBaseView by delivering a whole AddressListEntity and signalling an edit through an
 * argument-free callback.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.AddressListEntity;

public interface IUpdateOrderAddressView extends IBaseView {
    void addressListEntity(AddressListEntity addressListEntity);
    void addressEditSuccess();
}
