/*
 * Extends IBaseView to deliver a list of IntegralCartEntity, a number as a String, and a list
 * position paired with an int integralPrice.
 */
package com.norvevia.sellauction.view.order;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.IntegralCartEntity;

import java.util.List;

public interface IIntegralMallCarView extends IBaseView{
    void integralCart(List<IntegralCartEntity> integralCartEntityList);
    void integralnumSuccess(String number);
    void carUpdateNum(int position,int integralPrice);
}
