/*
 * Drives a two-step flow against SellModel for a dialog view. smsSend requests a code and calls
 * smsSendSubscribe on code 0. bindMobiles submits the form and, on code 0, chains straight into
 * zhuanPaipay with the given id; that call's success reaches bindMobilesSuccess. Every request is
 * bound to the fragment's DESTROY event, so RxLifecycle ends the stream at teardown. The progress
 * that bindMobiles shows stays up across the chained call and is hidden by whichever callback ends
 * the chain.
 */
package com.norvevia.sellauction.presenter.dialog;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.dialog.IBindMobilesDialogView;

import java.util.HashMap;
import java.util.Map;

public class BindMobilesDialogPresenter implements IBasePresenter {
    IBindMobilesDialogView mView;
    SellModel              model;
    public BindMobilesDialogPresenter(IBindMobilesDialogView mView) {
        this.mView = mView;
        model      = new SellModel();
    }



    public void smsSend(Map<String, String> map) {
        mView.showProgress();
        // The server message is toasted for every code, and progress is hidden from OnFail or
        // OnCompleted rather than from OnSuccess.
        model.smsSend(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.toast(responseBean.msg);
                if (responseBean.code == 0) {
                    mView.smsSendSubscribe();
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

    public void bindMobiles(Map<String, String> map, String id) {
        mView.showProgress();
        // OnCompleted is empty, so the spinner shown here stays visible while zhuanPaipay runs;
        // only a non-zero code or a failure hides it in this callback.
        model.bindMobiles(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.toast(responseBean.msg);
                        if (responseBean.code == 0) {
                            zhuanPaipay(id);
                        }else{
                            mView.hideProgress();
                        }
                    }
                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }
                    @Override
                    public void OnCompleted() {
                    }
                });
    }
    /**
     * When reached from bindMobiles it shows no progress of its own and hides the spinner
     * bindMobiles left up, on success or failure. Only code 0 reaches bindMobilesSuccess; other
     * codes end without a toast or callback.
     */
    public void zhuanPaipay(String id){
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        model.zhuanPaipay(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>(){

            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
               if(responseBean.code==0){
                   mView.bindMobilesSuccess();
               }
            }

            @Override
            public void OnCompleted() {

            }

            // A failed zhuanPaipay request hides progress and shows the error message.
            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMessage());
            }
        });
    }
}
