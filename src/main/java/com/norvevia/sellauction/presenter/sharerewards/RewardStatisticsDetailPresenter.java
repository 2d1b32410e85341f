/*
 * Loads a page of commission detail for a dates value through SellModel and passes a
 * CommissionAppDetailEntity to the view. The request ends with the activity's DESTROY event. Code
 * 0 leads to status 6 and the entity; other codes and failures lead to status 3.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.CommissionAppDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IRewardStatisticsDetailView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 奖励统计 详情
 */
public class RewardStatisticsDetailPresenter implements IBasePresenter {
    IRewardStatisticsDetailView mView;
    SellModel model;

    public RewardStatisticsDetailPresenter(IRewardStatisticsDetailView view) {
        this.mView = view;
        model = new SellModel();
    }

    /**
     * Sends the page as text and dates unchanged, so page 3 goes out as "3" under "page".
     */
    public void commissionappdetail(int page,String dates) {
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("dates",dates);
        model.commissionappdetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // A non-zero code skips conversion entirely and gives status 3, with
                            // no commissionAppDetail call.
                            if (bean.code == 0){
                                mView.bindUiStatus(6);
                                // The untyped data is serialized to JSON and read again as
                                // CommissionAppDetailEntity.
                                String json = GsonUtils.getInstance().toJson(bean.data);
                                CommissionAppDetailEntity entity = GsonUtils.getInstance().fromJson(json,CommissionAppDetailEntity.class);
                                mView.commissionAppDetail(entity);
                            }else {
                                mView.bindUiStatus(3);
                            }
                        } catch (Exception e) {
                            // If conversion throws, status 6 has already been set and status 3
                            // follows it.
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request also gives status 3.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
