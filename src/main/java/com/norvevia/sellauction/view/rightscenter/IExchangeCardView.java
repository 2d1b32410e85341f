/*
 * Extends IBaseView by passing an ExchangeCardEntity to one callback and a plain string to
 * another.
 */
package com.norvevia.sellauction.view.rightscenter;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.ExchangeCardEntity;

public interface IExchangeCardView extends IBaseView {
    void kadetailSuccess(ExchangeCardEntity exchangeCardEntity);
    void exchangeCardSuccess(String str);
}
