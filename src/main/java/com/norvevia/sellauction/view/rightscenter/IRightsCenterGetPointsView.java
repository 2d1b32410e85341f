/*
 * Extends IBaseView with two independent callbacks: one receives a NoticeDetailEntity, and the
 * other a NoticeListEntity.
 */
package com.norvevia.sellauction.view.rightscenter;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.entity.NoticeListEntity;

public interface IRightsCenterGetPointsView extends IBaseView {

    void noticeDetailSuccess(NoticeDetailEntity entity);

    void noticeListSuccess(NoticeListEntity entity);

}
