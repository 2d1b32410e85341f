/*
 * Fetches shipment tracking for one parcel, identified by a carrier code and a tracking number,
 * and hands the parsed list of LogisticsInfoEntity records to the view. The request is bound to
 * the activity's DESTROY event. Outcomes go through bindUiStatus: 6 before parsing, and 3 on a
 * parse exception or a failed request.
 */
package com.norvevia.sellauction.presenter.mine;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.LogisticsInfoEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.ILogisticsInfoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsInfoPresenter implements IBasePresenter {
    ILogisticsInfoView mView;
    SellModel model;

    public LogisticsInfoPresenter(ILogisticsInfoView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * Both values go into the map unchanged, so a null code or number is stored as a null value
     * rather than as text.
     */
    public void expressLook(String express_code, String express_no) {
        Map<String, String> map = new HashMap<>();
        map.put("express_code", express_code);
        map.put("express_no", express_no);
        model.expressLook(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // Status 6 is set before parsing, so a parse exception later replaces
                            // it with 3. A null data field parses to a null list, which is passed
                            // on to expressLookSuccess as null.
                            mView.bindUiStatus(6);
                            String s1 = GsonUtils.getInstance().toJson(responseBean.data);
                            // The anonymous TypeToken subclass keeps the List element type at
                            // runtime, which plain List.class would lose to erasure; Gson then
                            // builds LogisticsInfoEntity objects rather than generic maps.
                            List<LogisticsInfoEntity> entity =
                                    GsonUtils.getInstance().fromJson(s1, new TypeToken<List<LogisticsInfoEntity>>() {
                                    }.getType());
                            mView.expressLookSuccess(entity);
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
}
