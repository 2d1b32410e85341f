/*
 * View contract for the order dialog, adding nothing to IBaseFragmentView.
 */
package com.m7.imkfsdk.order;

import com.norvevia.common.base.IBaseFragmentView;

public interface ISelectOrderDialogFragmentView extends IBaseFragmentView {

}
