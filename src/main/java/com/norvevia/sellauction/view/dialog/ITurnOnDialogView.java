package com.norvevia.sellauction.view.dialog;

import com.norvevia.common.base.IBaseFragmentView;

/**
 * 开通弹窗
 */
public interface ITurnOnDialogView extends IBaseFragmentView {
    /**
     * 系统设置已加载
     */
    void systemSettingSuccess();
}
