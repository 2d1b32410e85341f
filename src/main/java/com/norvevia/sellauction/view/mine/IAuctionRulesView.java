/*
 * View contract delivering NoticeListEntity and NoticeDetailEntity results, matching the two
 * signatures in IActLatestView and IHelpCenterView.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.entity.NoticeListEntity;

public interface IAuctionRulesView extends IBaseView {
    void noticeListSuccess(NoticeListEntity noticeListEntity);

    void noticeDetailSuccess(NoticeDetailEntity noticeDetailEntity);
}
