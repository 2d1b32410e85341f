package com.norvevia.sellauction.view.dialog;

import com.norvevia.common.base.IBaseFragmentView;

/**
 * 网页弹窗; the page loads in the WebView itself, so only the base methods are needed.
 */
public interface IWebViewDialogFragmentView extends IBaseFragmentView {
}
