/*
 * View contract receiving an IntegralOrderDetailEntity, plus the no-argument callbacks
 * integralPaySuccess and refreshFinish.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.IntegralOrderDetailEntity;

public interface IIntegralMallPickUpOrderDetailsView extends IBaseView {
    void integralorderdetailSuccess(IntegralOrderDetailEntity integralOrderDetailEntity);

    void integralPaySuccess();

    void refreshFinish();
}
