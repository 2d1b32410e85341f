/*
 * View contract receiving a BuyOrderDetailEntity alone, or paired with a string in
 * turnOnInterfaceSuccess.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.BuyOrderDetailEntity;

public interface IPayBillOrderDetailsView extends IBaseView {



    void buyOrderDetailSuccess(BuyOrderDetailEntity dataDTO);

    void turnOnInterfaceSuccess(BuyOrderDetailEntity dataDTO,String s);
}
