/*
 * Fetches the account's security details for the phone authentication screen and passes them to
 * the view. Page state is reported with bindUiStatus codes, and the request is tied to the
 * activity lifecycle.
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
import com.norvevia.sellauction.view.mine.accountsecurity.IUpdatePhoneAuthenticationView;

public class UpdatePhoneAuthenticationPresenter implements IBasePresenter {

    IUpdatePhoneAuthenticationView mView;
    SellModel model;

    public UpdatePhoneAuthenticationPresenter(IUpdatePhoneAuthenticationView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * Calls bindUiStatus(6) before converting bean.data through a Gson round trip into
     * SafetyDetailEntity, then hands the entity to safetyDetailSuccess. If conversion or that
     * callback throws, the status becomes 3. An API failure also sets 3, and OnCompleted does
     * nothing.
     */
    public void safetyDetail(){
        model.safetydetail().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            mView.bindUiStatus(6);
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            SafetyDetailEntity entity = GsonUtils.getInstance().fromJson(json,SafetyDetailEntity.class);
                            mView.safetyDetailSuccess(entity);
                        }catch (Exception e){
                            e.printStackTrace();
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
