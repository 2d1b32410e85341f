/*
 * View contract receiving a BuyOrderDetailEntity plus a no-argument sureOrderSuccess callback.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.BuyOrderDetailEntity;

public interface IPickUpOrderDetailsView extends IBaseView {


    void buyOrderDetailSuccess(BuyOrderDetailEntity dataDTO);

    void sureOrderSuccess();
}
