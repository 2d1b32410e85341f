/*
 * Extends IBaseView to deliver an IntegralDetailsEntity, an int cartCount, and a number passed as
 * a String.
 */
package com.norvevia.sellauction.view.order;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.IntegralDetailsEntity;

public interface IIntegralGoodDetailsView extends IBaseView {
    void integralDetails(IntegralDetailsEntity entity);
    void cartCountSuccess(int cartCount);
    void integralnumSuccess(String number);
}
