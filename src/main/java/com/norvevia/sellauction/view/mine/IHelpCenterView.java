/*
 * View contract with NoticeListEntity and NoticeDetailEntity callbacks, declared identically in
 * IActLatestView, IAuctionRulesView and IShareRewardsView.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.entity.NoticeListEntity;

public interface IHelpCenterView extends IBaseView {
    void noticeListSuccess(NoticeListEntity noticeListEntity);

    void noticeDetailSuccess(NoticeDetailEntity noticeDetailEntity);
}
