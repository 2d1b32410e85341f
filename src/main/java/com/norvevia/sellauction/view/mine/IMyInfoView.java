/*
 * View contract for picture upload results, a user-data edit message and a LoginEntity binding. It
 * also holds two permission arrays that are implicitly static and final, so every implementer
 * shares them.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.LoginEntity;

public interface IMyInfoView extends IBaseView {

    public static final String[] needPermission= new String[]{ "android.permission.WRITE_EXTERNAL_STORAGE"
            ,"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",};
    /**
     * Storage-only variant of needPermission, without the camera entry.
     */
    public static final String[] needPermissions= new String[]{ "android.permission.WRITE_EXTERNAL_STORAGE"
            ,"android.permission.READ_EXTERNAL_STORAGE",};

    void uploadPicSuccess(String s);

    void uploadPicError();

    void editUserDataSuccess(String msg);

    void bindLoginView(LoginEntity user);

}
