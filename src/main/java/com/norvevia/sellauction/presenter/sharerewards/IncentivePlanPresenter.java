/*
 * Fetches incentive plan data through SellModel and reports the outcome to the view as a status
 * plus a typed entity. The request is bound to the activity's DESTROY event. The reply must have
 * code 0 before GsonUtils converts its payload into an IncentivePlanEntity.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.IncentivePlanEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IIncentivePlanView;

public class IncentivePlanPresenter implements IBasePresenter {
    IIncentivePlanView mView;
    SellModel model;

    public IncentivePlanPresenter(IIncentivePlanView view) {
        this.mView = view;
        model = new SellModel();
    }

    /**
     * Starts the request with no parameters and returns at once; the view gets its results later
     * through the subscriber callbacks.
     */
    public void yinvitenew() {
        model.yinvitenew()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Only code 0 takes the data path; any other code, for example 1, ends
                            // with status 3 and no entity callback.
                            if (bean.code == 0) {
                                mView.bindUiStatus(6);
                                // The untyped data is written back to JSON and read again as the
                                // entity class, which turns it into a typed object.
                                String json = GsonUtils.getInstance().toJson(bean.data);
                                IncentivePlanEntity entity = GsonUtils.getInstance().fromJson(json, IncentivePlanEntity.class);
                                mView.incentivePlanSuccess(entity);
                            } else {
                                mView.bindUiStatus(3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request gives status 2, not the 3 used for a bad code or a
                        // conversion error.
                        mView.bindUiStatus(2);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
