package com.norvevia.sellauction.view;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.MessageEntity;

/**
 * 消息通知列表
 */
public interface IMessageNotificationListView extends IBaseView {
    /**
     * Called with one page of messages once it has loaded.
     */
    void messageSuccess(MessageEntity data);
}
