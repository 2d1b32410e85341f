/*
 * Loads the user's discount list and passes it to the view as a List of DiscountsEntity. The
 * request carries no parameters and is bound to the activity's DESTROY event. It sets status 6 on
 * any response and 3 on a failed request or a parse exception, and hides progress only in
 * OnCompleted.
 */
package com.norvevia.sellauction.presenter.mine;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.DiscountsEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IMyDiscountsView;

import java.util.List;

public class MyDiscountsPresenter implements IBasePresenter {
    IMyDiscountsView mView;
    SellModel model;

    public MyDiscountsPresenter(IMyDiscountsView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    public void getMyDiscounts() {
        model.getMyDiscounts().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            mView.bindUiStatus(6);
                            // A nonzero code leaves status 6 set but never calls
                            // setMyDiscountsView, so the view keeps whatever list it already had.
                            if (responseBean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                // TypeToken keeps the element type, so Gson builds DiscountsEntity
                                // objects rather than generic maps. A null data field yields a
                                // null list.
                                List<DiscountsEntity> entity = GsonUtils.getInstance().fromJson(json,
                                        new TypeToken<List<DiscountsEntity>>() {
                                        }.getType());
                                mView.setMyDiscountsView(entity);
                            }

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
                        mView.hideProgress();
                    }
                });
    }
}
