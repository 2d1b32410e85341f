/*
 * Holds the official announcement tab's view and a new SellModel, and makes no requests.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.fragment.ITabOfficialAnnouncementView;

/**
 * 官方公告
 */
public class TabOfficialAnnouncementPresenter implements IBasePresenter {
    ITabOfficialAnnouncementView mView;
    SellModel model;

    public TabOfficialAnnouncementPresenter(ITabOfficialAnnouncementView iTabOfficialAnnouncementView) {
        this.mView = iTabOfficialAnnouncementView;
        this.model=new SellModel();
    }

}
