package com.norvevia.sellauction.view;

import android.Manifest;

import com.norvevia.common.base.IBaseView;

/**
 * 首页主界面
 */
public interface IMainActivityView extends IBaseView {
    /**
     * Asked for at startup: storage for the update download, phone state for the push SDK.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * 扫码需要的相机权限
     */
    String[] permissions_CAMERA = {Manifest.permission.CAMERA};
}
