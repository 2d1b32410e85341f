/*
 * Submits a return-goods request for a dialog and reports the outcome to its view. A server reply
 * with any code is shown as a toast and followed by a buy-order list refresh, while transport
 * failures show the error message instead.
 */
package com.norvevia.sellauction.presenter.dialog;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.dialog.IReturnGoodsDialogView;

import java.util.Map;

public class ReturnGoodsDialogPresenter implements IBasePresenter {
    IReturnGoodsDialogView mView;
    SellModel model;

    public ReturnGoodsDialogPresenter(IReturnGoodsDialogView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * Params are passed unchanged, and the subscription ends when the fragment is destroyed.
     */
    public void returnGoods(Map<String, String> params) {
        mView.showProgress();
        model.returnGoods(params)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            // The response code is not checked, so the list refreshes after any
                            // server reply; if the toast or refresh throws, the message is toasted
                            // once more.
                            mView.toast(String.valueOf(bean.msg));
                            mView.buyOrderListRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(bean.msg));
                        }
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
}
