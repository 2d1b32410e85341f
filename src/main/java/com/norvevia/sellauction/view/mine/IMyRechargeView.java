/*
 * View contract receiving an ArousePaymentEntity from rechargeSuccess, a no-argument
 * myRechargeSuccess, and a ResponseBean from sendQuerySuccess.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.sellauction.entity.ArousePaymentEntity;

public interface IMyRechargeView extends IBaseView {


    void rechargeSuccess(ArousePaymentEntity arousePaymentEntity);

    void myRechargeSuccess();

    void sendQuerySuccess(ResponseBean responseBean);
}
