/*
 * Sends integral payment requests and a query URL through SellModel for a dialog view, and
 * refreshes the stored user. integralOrderPay and integralpay differ only in the model call. On
 * code 0 both turn the untyped response data into an ArousePaymentEntity with a Gson round trip
 * and pass it to orderPaySuccess; otherwise they toast the server message. All four requests show
 * progress first and are tied to the fragment's DESTROY event.
 */
package com.norvevia.sellauction.presenter.dialog;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.ArousePaymentEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.dialog.IPayIntegralMethodDialogView;

import java.util.HashMap;
import java.util.Map;

public class PayIntegralMethodDialogPresenter implements IBasePresenter {
    IPayIntegralMethodDialogView mView;
    SellModel              model;

    public PayIntegralMethodDialogPresenter( IPayIntegralMethodDialogView mView) {
        this.mView = mView;
        model      = new SellModel();
    }


    public void integralOrderPay(Map<String, String> map) {
        mView.showProgress();
        // Progress is hidden only from OnFail and OnCompleted, so it is still showing when
        // orderPaySuccess is called.
        model.integralorderpay(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    if (responseBean.code == 0) {
                        // Serializing data back to JSON and parsing it again converts the untyped
                        // data field into the typed entity. A parse failure is caught below and
                        // only logged, so the view gets no callback in that case.
                        String              s           = GsonUtils.getInstance().toJson(responseBean.data);
                        ArousePaymentEntity paymentEntit = GsonUtils.getInstance().fromJson(s, ArousePaymentEntity.class);
                        mView.orderPaySuccess(paymentEntit);
                    } else {
                        mView.toast(String.valueOf(responseBean.msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();

            }

            @Override
            public void OnCompleted() {
                mView.hideProgress();
            }
        });
    }

    public void integralpay(Map<String, String> map) {
        mView.showProgress();
        // Same handling as integralOrderPay, against the model's integralpay call.
        model.integralpay(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    if (responseBean.code == 0) {
                        String              s           = GsonUtils.getInstance().toJson(responseBean.data);
                        ArousePaymentEntity paymentEntit = GsonUtils.getInstance().fromJson(s, ArousePaymentEntity.class);
                        mView.orderPaySuccess(paymentEntit);
                    } else {
                        mView.toast(String.valueOf(responseBean.msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();

            }

            @Override
            public void OnCompleted() {
                mView.hideProgress();
            }
        });
    }

    public void sendQueryUrl(String url) {
        mView.showProgress();
        // The whole ResponseBean goes to the view without a code check, so sendQuerySuccess must
        // interpret every result itself.
        model.sendQueryUrl(url).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
                mView.sendQuerySuccess(responseBean);
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {
            }
        });

    }

    /**
     * Refreshes the stored user and then rebinds the view; progress is hidden whatever the code.
     */
    public void getUserInfo(int id) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // The int id is sent under the userId key as its decimal string; for example, 42 becomes
        // "42".
        map.put("userId", String.valueOf(id));
        model.getUserInfo(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // Progress is hidden for every code; only code 0 updates the user.
                            mView.hideProgress();
                            if (responseBean.code == 0) {
                                String      s          = GsonUtils.getInstance().toJson(responseBean.data);
                                LoginEntity loginEntit = GsonUtils.getInstance().fromJson(s, LoginEntity.class);
                                // The stored user is replaced before bindUserInfoView runs, so the
                                // rebind happens only once the store holds the new entity.
                                UserInfoManager.updateUser(loginEntit);
                                mView.bindUserInfoView();
                            } else {
                                mView.toast(String.valueOf(responseBean.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse or update error is logged and reported with a fixed toast;
                            // progress was already hidden above.
                            mView.toast("数据解析错误");
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // API failures hide progress and show the error message.
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }
                });
    }
}
