/*
 * Declares no members; implementers satisfy only what IBaseView requires.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;

public interface IActMySalesOrderView extends IBaseView {
}
