/*
 * Keeps the exclusive posters view and a SellModel that the constructor creates; it defines no
 * requests or other behaviour beyond that.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IExclusivePostersView;

/**
 * <p>
 * 专属海报
 */
public class ExclusivePostersPresenter implements IBasePresenter {
    IExclusivePostersView mView;
    SellModel model;

    public ExclusivePostersPresenter(IExclusivePostersView view) {
        this.mView = view;
        model = new SellModel();
    }

}
