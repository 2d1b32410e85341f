/*
 * Loads a page of resale income for a dates value through SellModel and hands a RechargeAppEntity
 * to the view's rechargeAppSuccess. The request ends with the activity's DESTROY event. The reply
 * code picks between status 6 with data and status 3.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.RechargeAppEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IResaleIncomeView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 转售收益
 */
public class ResaleIncomePresenter implements IBasePresenter {
    IResaleIncomeView mView;
    SellModel model;

    public ResaleIncomePresenter(IResaleIncomeView view) {
        this.mView = view;
        model = new SellModel();
    }

    /**
     * The dates argument goes under "dates" and the page goes as text; the reply comes back later
     * through the subscriber.
     */
    public void rechargeapp(int page,String dates) {
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("dates",dates);
        model.rechargeapp(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Code 0 sets status 6 before conversion; any other code, say 1, gives
                            // status 3 and no entity.
                            if (bean.code == 0){
                                mView.bindUiStatus(6);
                                // bean.data is turned back into JSON text and parsed as
                                // RechargeAppEntity.
                                String json = GsonUtils.getInstance().toJson(bean.data);
                                RechargeAppEntity entity = GsonUtils.getInstance().fromJson(json,RechargeAppEntity.class);
                                mView.rechargeAppSuccess(entity);
                            }
                            else {
                                mView.bindUiStatus(3);
                            }
                        } catch (Exception e) {
                         // A conversion error lands here after status 6 was set, and status 3
                         // follows it.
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
