/*
 * Holds a view and a SellModel for a web-view dialog fragment; it declares no requests, so
 * construction only stores the view and creates the model.
 */
package com.norvevia.sellauction.presenter.dialog;

import com.norvevia.common.base.IBasePresenter;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.dialog.IWebViewDialogFragmentView;

public class WebViewDialogFragmentPresenter implements IBasePresenter {
    IWebViewDialogFragmentView mView;
    SellModel model;

    public WebViewDialogFragmentPresenter(IWebViewDialogFragmentView mView) {
        this.mView = mView;
        model = new SellModel();
    }
}
