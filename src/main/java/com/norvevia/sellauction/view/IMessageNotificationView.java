package com.norvevia.sellauction.view;

import com.norvevia.common.base.IBaseView;

/**
 * 消息通知; the screen only links to the message lists, so only the base methods are needed.
 */
public interface IMessageNotificationView extends IBaseView {
}
