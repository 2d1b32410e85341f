/*
 * Holds the view for the cumulative transactions screen and builds its own SellModel in the
 * constructor; it sends no requests and has no other methods.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.ICumulativeTransactionsView;

/**
 * <p>
 * 累计成交
 */
public class CumulativeTransactionsPresenter implements IBasePresenter {
    ICumulativeTransactionsView mView;
    SellModel model;

    public CumulativeTransactionsPresenter(ICumulativeTransactionsView view) {
        this.mView = view;
        model = new SellModel();
    }

}
