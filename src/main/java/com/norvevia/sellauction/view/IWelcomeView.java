package com.norvevia.sellauction.view;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.GuideImgEntity;

import java.util.List;

/**
 * 启动页
 */
public interface IWelcomeView extends IBaseView {
    /**
     * Called with the guide images to cache.
     */
    void getcontentimgSuccess(List<GuideImgEntity> datas);

    /**
     * Called when the guide images could not be loaded; the splash goes on anyway.
     */
    void getcontentimgFail();
}
