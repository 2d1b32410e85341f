/*
 * Loads system settings into UserInfoManager for a dialog and sends a payment request by order id.
 * systemSetting shows progress and leaves hiding it to OnCompleted after a reply, while failures
 * and parse errors pass status 3 to the view.
 */
package com.norvevia.sellauction.presenter.dialog;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.SystemSettingEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.dialog.ITurnOnDialogView;

import java.util.HashMap;
import java.util.Map;

public class TurnOnDialogPresenter implements IBasePresenter {
    ITurnOnDialogView mView;
    SellModel model;

    public TurnOnDialogPresenter(ITurnOnDialogView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * No response code is checked; whatever data arrives is parsed as SystemSettingEntity and
     * cached before systemSettingSuccess is called.
     */
    public void systemSetting() {
        mView.showProgress();
        model.systemSettings()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // The untyped data is written to JSON and read back as the entity, so
                            // a shape mismatch lands in the catch.
                            String strSession = GsonUtils.getInstance().toJson(bean.data);
                            SystemSettingEntity systemSettingEntity = GsonUtils.getInstance().fromJson(strSession, SystemSettingEntity.class);
                            UserInfoManager.updateSetting(systemSettingEntity);
                            mView.systemSettingSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure sets the same status 3 as a network failure, so the
                            // view cannot tell the two apart.
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(3);
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        // Progress is hidden here instead of in OnSuccess, so it clears when the
                        // stream completes.
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Sends orderId under "id"; no progress is shown first, success only hides progress, and
     * failures do nothing.
     */
    public void zhuanPaipay(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        model.zhuanPaipay(params).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
