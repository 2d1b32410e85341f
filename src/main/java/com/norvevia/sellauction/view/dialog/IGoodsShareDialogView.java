package com.norvevia.sellauction.view.dialog;

import com.norvevia.common.base.IBaseFragmentView;

/**
 * 商品分享弹窗; sharing runs locally, so only the base methods are needed.
 */
public interface IGoodsShareDialogView extends IBaseFragmentView {
}
