/*
 * Screen callbacks for message details; getMessageSuccess delivers the loaded MessageDetailEntity.
 */
package com.norvevia.sellauction.view;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.MessageDetailEntity;

/**
 * 消息详情
 */
public interface IMessageDetailsView extends IBaseView {

    void getMessageSuccess(MessageDetailEntity data);
}
