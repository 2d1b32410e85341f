package com.norvevia.sellauction.view;

import com.norvevia.common.base.IBaseView;

/**
 * 支付方式
 */
public interface IPaymentMethodView extends IBaseView {
    /**
     * 订单支付成功
     */
    void orderPaySuccess();
}
