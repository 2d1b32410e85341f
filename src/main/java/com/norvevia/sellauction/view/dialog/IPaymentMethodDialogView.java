package com.norvevia.sellauction.view.dialog;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.sellauction.entity.ArousePaymentEntity;

/**
 * 开通支付方式弹窗
 */
public interface IPaymentMethodDialogView extends IBaseFragmentView {

    void rechargeSuccess(ArousePaymentEntity mPaymentEntity);

    /**
     * Result of querying the payment after the user comes back.
     */
    void sendQuerySuccess(ResponseBean query);

    /**
     * 用户信息已刷新
     */
    void bindUserInfoView();
}
