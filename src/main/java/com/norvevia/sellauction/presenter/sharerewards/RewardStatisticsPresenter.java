/*
 * Loads a page of commission statistics through SellModel and passes a CommissionAppEntity to the
 * view's commissionApp. The request stops with the activity's DESTROY event. The reply code
 * chooses between status 6 with data and status 3, and request or conversion failures also give
 * status 3.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.CommissionAppEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IRewardStatisticsView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 奖励统计
 */
public class RewardStatisticsPresenter implements IBasePresenter {

    private IRewardStatisticsView mView;
    private SellModel model;

    public RewardStatisticsPresenter(IRewardStatisticsView view) {
        this.mView = view;
        model = new SellModel();
    }

    /**
     * Loads one page of commission statistics for the given day ("" = all).
     */
    public void commissionapp(int page,String dates) {
        // page is sent as text, so page 1 becomes "1", and dates goes in as given under "dates".
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("dates",dates);
        // bindUntilEvent ends the stream when the activity is destroyed, so no callback reaches a
        // destroyed view.
        model.commissionapp(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Only code 0 reaches conversion; any other code gives status 3.
                            if (bean.code == 0){
                                mView.bindUiStatus(6);
                                // bean.data is written back to JSON and parsed as
                                // CommissionAppEntity.
                                String json = GsonUtils.getInstance().toJson(bean.data);
                                CommissionAppEntity entity = GsonUtils.getInstance().fromJson(json,CommissionAppEntity.class);
                                mView.commissionApp(entity);
                            }else {
                                mView.bindUiStatus(3);
                            }
                        } catch (Exception e) {
                            // A conversion error arrives after status 6 and is followed by status
                            // 3.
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
