/*
 * Extends IBaseView to deliver a GoodsListEntity, a success or a failure carrying a message, and
 * one DataDTO item paired with two strings.
 */
package com.norvevia.sellauction.view.order;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.GoodsListEntity;

public interface IEarlyShootingView extends IBaseView {
    void goodsListSuccess(GoodsListEntity entity);
    void deductMarginEntrySuccess();
    void deductMarginEntryFail(String msg);

    void serarchFaceSuccess(GoodsListEntity.DataDTO entity, String type,String facedatas);
}
