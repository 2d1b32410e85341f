/*
 * Presenter for the order dialog that keeps the view passed to its constructor and creates its own
 * ChatModel.
 */
package com.m7.imkfsdk.order;

import com.norvevia.common.base.IBasePresenter;

public class SelectOrderDialogFragmentPresenter implements IBasePresenter {

    public ISelectOrderDialogFragmentView mView;
    public ChatModel chatModel;

    public SelectOrderDialogFragmentPresenter(ISelectOrderDialogFragmentView mView) {
        this.mView = mView;
        chatModel = new ChatModel();
    }


}
