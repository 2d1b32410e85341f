package com.norvevia.sellauction.view.dialog;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.sellauction.entity.ArousePaymentEntity;

/**
 * 充值 / 支付方式弹窗
 */
public interface IRechargeMethodDialogView extends IBaseFragmentView {

    void rechargeSuccess(ArousePaymentEntity entity);

    /**
     * Result of querying the payment after the user comes back.
     */
    void sendQuerySuccess(ResponseBean bean);

    /**
     * 提交订单成功
     */
    void submitOrdeSuccess(ArousePaymentEntity entity);

    /**
     * 支付成功
     */
    void onPaySuccess();

    /**
     * 用户信息已刷新
     */
    void bindUserInfoView();
}
