package com.norvevia.sellauction.view.dialog;

import com.norvevia.common.base.IBaseFragmentView;

/**
 * 绑定手机号弹窗
 */
public interface IBindMobilesDialogView extends IBaseFragmentView {
    /**
     * 验证码发送成功, starts the resend countdown.
     */
    void smsSendSubscribe();

    /**
     * 绑定成功
     */
    void bindMobilesSuccess();
}
