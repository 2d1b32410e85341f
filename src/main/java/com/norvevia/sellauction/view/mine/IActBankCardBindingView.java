/*
 * View contract with SMS-code success and failure messages plus three no-argument completion
 * callbacks for bank, bank code and province steps.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;

public interface IActBankCardBindingView extends IBaseView {


    void setSmsCode(String message);

    void failSmsCode(String message);

    void addBankSuccess();

    void bankCodeSuccess();

    void provinceSuccess();

}
