package com.norvevia.sellauction.view;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.NoticeDetailEntity;

/**
 * 公告内容页面
 */
public interface IWebContentView extends IBaseView {
    /**
     * Called with the notice detail once it has loaded.
     */
    void noticeDetailSuccess(NoticeDetailEntity entity);
}
