/*
 * Extends IBaseView by passing an IntegralGoodsEntity to one callback and an int cartCount to
 * another.
 */
package com.norvevia.sellauction.view.order;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.IntegralGoodsEntity;

public interface IIntegralMallView extends IBaseView {
    void integralGoods(IntegralGoodsEntity entity);
    void cartCountSuccess(int cartCount);
}
