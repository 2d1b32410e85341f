/*
 * Marker contract that adds no methods beyond those inherited from IBaseView.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;

public interface IUpdatePhoneView extends IBaseView {

}
