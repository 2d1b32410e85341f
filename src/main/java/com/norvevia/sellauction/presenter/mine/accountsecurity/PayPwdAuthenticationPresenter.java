/*
 * Checks the current payment password. checkpasswd hashes the entered text on the device, sends
 * only the digest through SellModel, and calls checkPasswduccess on code 0 or toasts the server
 * message otherwise. Progress is shown first and hidden from the fail or completed callback. The
 * subscription ends when the activity is destroyed.
 */
package com.norvevia.sellauction.presenter.mine.accountsecurity;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.utils.EncryptionUtils;
import com.norvevia.sellauction.view.mine.accountsecurity.IPayPwdAuthenticationView;

import java.util.HashMap;
import java.util.Map;

public class PayPwdAuthenticationPresenter implements IBasePresenter {

    IPayPwdAuthenticationView mView;
    SellModel model;

    public PayPwdAuthenticationPresenter(IPayPwdAuthenticationView iEmailAuthenticationView) {
        this.mView = iEmailAuthenticationView;
        model = new SellModel();
    }

    public void checkpasswd(String pawd) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        // The raw password goes through EncryptionUtils.MD5, and that result goes through
        // encryptToSHA. Only the final string is put into params, so the entered text itself never
        // enters the request map.
        String MD5PayPawd = EncryptionUtils.MD5(pawd);
        String SHA1PayPawd = EncryptionUtils.encryptToSHA(MD5PayPawd);
        params.put("pawd", SHA1PayPawd);
        model.checkpasswd(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        if (entity.code == 0) {
                            mView.checkPasswduccess();
                        } else {
                            mView.toast(String.valueOf(entity.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure hides progress and toasts the exception's message,
                        // which mirrors the toast shown for a server rejection.
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
