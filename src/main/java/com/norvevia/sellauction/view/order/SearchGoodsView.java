/*
 * Has the same four callbacks and signatures as IEarlyShootingView, so a single class can
 * implement both without conflict.
 */
package com.norvevia.sellauction.view.order;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.GoodsListEntity;

public interface SearchGoodsView extends IBaseView {
    void goodsListSuccess(GoodsListEntity entity);
    void deductMarginEntrySuccess();
    void deductMarginEntryFail(String msg);

    void serarchFaceSuccess(GoodsListEntity.DataDTO entity, String type,String facedatas);
}
