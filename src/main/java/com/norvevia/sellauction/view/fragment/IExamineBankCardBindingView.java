/*
 * Declares no members of its own and only inherits IBaseFragmentView's contract.
 */
package com.norvevia.sellauction.view.fragment;

import com.norvevia.common.base.IBaseFragmentView;

public interface IExamineBankCardBindingView extends IBaseFragmentView {
}
