/*
 * Loads a page of resale income detail for a given times value through SellModel and converts the
 * reply into a RechargeAppDetailEntity for the view. The request ends with the activity's DESTROY
 * event. The reply code decides between the data path and status 3.
 */
package com.norvevia.sellauction.presenter.sharerewards;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.RechargeAppDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.sharerewards.IResaleIncomeDetailView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 转售收益详细信息
 */
public class ResaleIncomeDetailPresenter implements IBasePresenter {
    IResaleIncomeDetailView mView;
    SellModel model;

    public ResaleIncomeDetailPresenter(IResaleIncomeDetailView view) {
        this.mView = view;
        model = new SellModel();
    }

    /**
     * Page and times are sent as the keys "page" and "times"; page 1 is sent as "1".
     */
    public void rechargeappdetail(int page,String times) {
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("times",times);
        model.rechargeappdetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Only code 0 sets status 6 and delivers the entity; any other code
                            // gives status 3 with no entity.
                            if (bean.code == 0){
                            mView.bindUiStatus(6);
                            // The untyped data is written back to JSON and read again as
                            // RechargeAppDetailEntity.
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            RechargeAppDetailEntity entity = GsonUtils.getInstance().fromJson(json,RechargeAppDetailEntity.class);
                            mView.rechargeAppDetail(entity);
                            }else {
                                mView.bindUiStatus(3);
                            }
                        } catch (Exception e) {
                          // A conversion error shares status 3 with a non-zero code.
                          e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request gives status 3 too, so the view sees one status for all
                        // three failure paths.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }
}
