/*
 * View contract adding one no-argument callback, myBalanceSuccess, to IBaseView.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;

public interface IMyWithdrawalView extends IBaseView {
    void myBalanceSuccess();
}
