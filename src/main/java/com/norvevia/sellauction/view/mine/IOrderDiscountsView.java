/*
 * View contract whose only callback delivers a list of DiscountsEntity through
 * orderDiscountsSuccess.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.DiscountsEntity;

import java.util.List;

public interface IOrderDiscountsView extends IBaseView {
    void orderDiscountsSuccess(List<DiscountsEntity> discountsEntity);
}
