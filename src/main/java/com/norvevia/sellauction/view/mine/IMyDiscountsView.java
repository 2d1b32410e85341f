/*
 * View contract with a single callback that takes a list of DiscountsEntity.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.DiscountsEntity;

import java.util.List;

public interface IMyDiscountsView extends IBaseView {

    void setMyDiscountsView(List<DiscountsEntity> discountsEntityList);
}
