/*
 * View contract receiving a NoticeListEntity and a NoticeDetailEntity; IAuctionRulesView,
 * IHelpCenterView and IShareRewardsView declare identical signatures.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.entity.NoticeListEntity;

public interface IActLatestView extends IBaseView {

    void noticeListSuccess(NoticeListEntity noticeListEntity);

    void noticeDetailSuccess(NoticeDetailEntity noticeDetailEntity);
}
