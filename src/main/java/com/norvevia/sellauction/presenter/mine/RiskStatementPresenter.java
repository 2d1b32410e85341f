/*
 * Holds an IRiskStatementView and a new SellModel for the risk-statement screen; it defines no
 * requests or callbacks of its own.
 */
package com.norvevia.sellauction.presenter.mine;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IRiskStatementView;

public class RiskStatementPresenter implements IBasePresenter {
    IRiskStatementView mView;
    SellModel model;

    public RiskStatementPresenter(IRiskStatementView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }
}
