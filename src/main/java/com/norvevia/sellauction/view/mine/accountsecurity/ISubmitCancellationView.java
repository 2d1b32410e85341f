/*
 * Marker contract declaring nothing beyond what IBaseView already provides.
 */
package com.norvevia.sellauction.view.mine.accountsecurity;

import com.norvevia.common.base.IBaseView;

public interface ISubmitCancellationView extends IBaseView {

}
