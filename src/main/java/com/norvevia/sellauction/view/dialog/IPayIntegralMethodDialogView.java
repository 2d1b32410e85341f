package com.norvevia.sellauction.view.dialog;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.sellauction.entity.ArousePaymentEntity;

/**
 * 积分商城支付方式弹窗
 */
public interface IPayIntegralMethodDialogView extends IBaseFragmentView {
    /**
     * Called with the payment to launch in the external payment app.
     */
    void orderPaySuccess(ArousePaymentEntity payInfo);

    /**
     * Result of querying the payment after the user comes back.
     */
    void sendQuerySuccess(ResponseBean responseBean);

    /**
     * 用户信息已刷新
     */
    void bindUserInfoView();
}
