package com.norvevia.sellauction.view.dialog;

import com.norvevia.common.base.IBaseFragmentView;

/**
 * 退货弹窗
 */
public interface IReturnGoodsDialogView extends IBaseFragmentView {
    /**
     * Called once the return request has been answered; the order lists should refresh.
     */
    void buyOrderListRefresh();
}
