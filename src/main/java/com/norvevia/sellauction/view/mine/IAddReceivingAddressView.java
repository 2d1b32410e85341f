/*
 * View contract adding one no-argument method, initData, to IBaseView.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;

public interface IAddReceivingAddressView extends IBaseView {


    void initData();
}
