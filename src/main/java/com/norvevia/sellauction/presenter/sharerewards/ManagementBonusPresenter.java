package com.norvevia.sellauction.presenter.sharerewards;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IManagementBonusView;

/**
 * <p>
 * 管理奖
 */
public class ManagementBonusPresenter implements IBasePresenter {
    IManagementBonusView mView;
    SellModel model;

    /**
     * Keeps the view and creates its own SellModel; no requests are made from this presenter.
     */
    public ManagementBonusPresenter(IManagementBonusView view) {
        this.mView = view;
        model = new SellModel();
    }

}
