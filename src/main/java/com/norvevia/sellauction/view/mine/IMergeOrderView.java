/*
 * View contract receiving a GoodsListEntity, a no-argument goodsCheckSuccess signal, and a
 * showPurchase message string.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.GoodsListEntity;

public interface IMergeOrderView extends IBaseView  {
    void goodsSuccess(GoodsListEntity goodsListEntity);

    void goodsCheckSuccess();

    void showPurchase(String msg);
}
