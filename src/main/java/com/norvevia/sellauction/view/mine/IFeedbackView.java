/*
 * View contract for picture upload success with a string, upload error and feedback success. It
 * also holds two permission arrays shared by every implementer.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;

public interface IFeedbackView extends IBaseView {
    String[] needPermission= new String[]{ "android.permission.WRITE_EXTERNAL_STORAGE"
            ,"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",};
    /**
     * Same entries as needPermission minus the camera entry, so it holds only the two storage
     * permissions.
     */
    String[] needPermissions= new String[]{ "android.permission.WRITE_EXTERNAL_STORAGE"
            ,"android.permission.READ_EXTERNAL_STORAGE",};

    void uploadPicSuccess(String s);

    void uploadPicError();

    void feedbackSuccess();
}
