/*
 * View contract with one callback that delivers a list of LogisticsInfoEntity through
 * expressLookSuccess.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.LogisticsInfoEntity;

import java.util.List;

public interface ILogisticsInfoView extends IBaseView {

    void expressLookSuccess(List<LogisticsInfoEntity> logisticsInfoEntityList);
}
