/*
 * Loads the account-security summary for its view. safetyDetail asks SellModel for the data, turns
 * the untyped response payload into a SafetyDetailEntity and hands it to the view. It reports a
 * status through bindUiStatus on both the success and failure paths. The subscription is tied to
 * the activity lifecycle and ends at DESTROY.
 */
package com.norvevia.sellauction.presenter.mine.accountsecurity;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.SafetyDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.accountsecurity.IAccountSecurityView;

public class AccountSecurityPresenter implements IBasePresenter {

    IAccountSecurityView mView;
    SellModel model;

    public AccountSecurityPresenter(IAccountSecurityView iView) {
        this.mView = iView;
        model = new SellModel();
    }

    public void safetyDetail() {
        // RxLifecycle's bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so
        // no callback reaches a destroyed view.
        model.safetydetail().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        try {
                            // Status 6 is set before parsing, so if parsing throws, the catch
                            // below replaces it with status 3. OnFail sets the same 3, so the view
                            // gets one status for both kinds of failure.
                            mView.bindUiStatus(6);
                            // entity.data arrives untyped. Writing it back to JSON and parsing it
                            // again lets Gson build the typed SafetyDetailEntity.
                            String json = GsonUtils.getInstance().toJson(entity.data);
                            SafetyDetailEntity entity1 = GsonUtils.getInstance().fromJson(json, SafetyDetailEntity.class);
                            mView.safetyDetailSuccess(entity1);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

}
