/*
 * View contract that receives a single DiscountsEntity for the exchange-code and coupon callbacks
 * and a list for setDiscountsView. It also receives a message string through showPurchase.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.DiscountsEntity;

import java.util.List;

public interface IDiscountsView extends IBaseView {
    void setExchangeCodeView(DiscountsEntity discountsEntity);

    void setDiscountsView(List<DiscountsEntity> discountsEntityList);

    void setCouponView(DiscountsEntity discountsEntity);

    void showPurchase(String msg);
}
