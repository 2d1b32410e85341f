/*
 * Adds one argument-free callback, editUserDataSuccess, to IBaseView.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;

public interface IUpdateNicknameView extends IBaseView {
    void editUserDataSuccess();
}
