/*
 * Backs an integral-mall pick-up order details screen. It loads one order by id and runs three
 * order actions on it: integralOrderSuccess, integraldelete and integralacle. Each request sends a
 * one-entry map holding the id through SellModel and is bound to the activity's DESTROY event, so
 * the stream ends before callbacks can reach a destroyed view. The load reports through
 * bindUiStatus: 6 for a parsed entity and 3 for a null entity, a parse exception or a failed
 * request. Each action shows progress and toasts the server message. After integralOrderSuccess
 * the details are reloaded; after the other two, refreshFinish is called.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.IntegralOrderDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IIntegralMallPickUpOrderDetailsView;

import java.util.HashMap;
import java.util.Map;

public class IntegralMallPickUpOrderDetailsPresenter implements IBasePresenter {
    IIntegralMallPickUpOrderDetailsView mView;
    SellModel model;

    public IntegralMallPickUpOrderDetailsPresenter(IIntegralMallPickUpOrderDetailsView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * Loads details without showing progress, so only bindUiStatus tells the view the outcome. The
     * id is sent as its decimal string, e.g. 57 becomes "57".
     */
    public void integralorderdetail(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.integralorderdetail(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // The untyped data is converted by a round trip through JSON: Gson
                            // serializes it and parses it back as IntegralOrderDetailEntity, so
                            // data whose shape doesn't match the entity ends in the catch below.
                            String s1 = GsonUtils.getInstance().toJson(responseBean.data);
                            IntegralOrderDetailEntity entity =
                                    GsonUtils.getInstance().fromJson(s1, IntegralOrderDetailEntity.class);
                            // A null data field serializes to "null", which Gson parses back to
                            // null; that case gets status 3 instead of reaching
                            // integralorderdetailSuccess.
                            if (entity == null) {
                                mView.bindUiStatus(3);
                                return;
                            }
                            // Status 6 is set before the entity is handed over, so the status
                            // already shows success when the view binds the data.
                            mView.bindUiStatus(6);
                            mView.integralorderdetailSuccess(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException exception) {
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
    /**
     * Sends the order id to the integralOrderSuccess request. On success it toasts the message and
     * calls integralorderdetail with the same id so the screen reloads the order. Progress is
     * hidden in OnFail and OnCompleted, not in OnSuccess.
     */
    public void integralOrderSuccess(int id) {
        mView.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.integralOrderSuccess(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // String.valueOf turns a null msg into the text "null" instead of passing
                        // null to toast.
                        mView.toast(String.valueOf(responseBean.msg));
                        integralorderdetail(id);
                    }

                    @Override
                    public void OnFail(ApiException exception) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Deletes the order by id. Unlike integralOrderSuccess it does not reload the details; it
     * calls refreshFinish and leaves the next step to the view.
     */
    public void integraldelete(int id) {
        mView.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.integraldelete(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.toast(String.valueOf(responseBean.msg));
                        mView.refreshFinish();
                    }

                    @Override
                    public void OnFail(ApiException exception) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Sends the id to SellModel.integralcacle. The flow matches integraldelete: a toast of the
     * server message and refreshFinish on success, and progress hidden in OnFail and OnCompleted.
     */
    public void integralacle(int id) {
        mView.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.integralcacle(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.toast(String.valueOf(responseBean.msg));
                        mView.refreshFinish();
                    }

                    @Override
                    public void OnFail(ApiException exception) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
