package com.norvevia.sellauction.view.dialog;

import com.norvevia.common.base.IBaseFragmentView;
import com.norvevia.sellauction.entity.ArousePaymentEntity;

/**
 * 支付密码 / 短信验证支付弹窗
 */
public interface IPayPasswordDialogView extends IBaseFragmentView {

    void rechargeSuccess(ArousePaymentEntity arousePaymentEntity);

    void orderPaySuccess(ArousePaymentEntity arousePaymentEntity);

    /**
     * 验证码发送成功
     */
    void smsSendSubscribe();

    /**
     * 验证码发送失败
     */
    void smsSendFail();

    /**
     * 支付失败(余额不足)
     */
    void rechargeSuccessFail(String msg);

    /**
     * Shows the server's message in a dialog that offers to contact customer service.
     */
    void showorderPayDialog(String msg);
}
