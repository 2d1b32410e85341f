/*
 * Declares a no-argument completion callback, a LoginEntity callback and a shared permission
 * array.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.LoginEntity;

public interface ICertificationNowView extends IBaseView {

    void realBingidCardSuccess();

    /**
     * Implicitly static and final, so all implementers share this one three-entry array.
     */
    public static final String[] needPermission= new String[]{ "android.permission.WRITE_EXTERNAL_STORAGE"
            ,"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",};

    void userInfo(LoginEntity data);
}
