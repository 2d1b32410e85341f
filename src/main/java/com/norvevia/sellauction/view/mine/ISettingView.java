/*
 * View contract receiving an AppVersionEntity, a LoginEntity binding, and a shared storage
 * permission array.
 */
package com.norvevia.sellauction.view.mine;

import android.Manifest;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.AppVersionEntity;
import com.norvevia.sellauction.entity.LoginEntity;

public interface ISettingView extends IBaseView {
    /**
     * Built from Manifest constants for reading and writing external storage, and implicitly
     * static and final.
     */
    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    void versionUpdate(AppVersionEntity appVersionEntity);

    void bindLoginView(LoginEntity loginEntity);
}
