/*
 * Backs the points order detail screen with two requests, each bound to the activity's DESTROY
 * event. getDefaultAddress always answers the view through setDefaultAddress, passing null when
 * the response code is non-zero, when parsing throws, or when the request fails, so the view must
 * accept null. addbuy sends the item id, type and quantity and reports status 6 with the parsed
 * order, or status 3.
 */
package com.norvevia.sellauction.presenter.order;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.AddBuyOrderDetailsEntity;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.order.IIntegralOrderDetailsView;

import java.util.HashMap;
import java.util.Map;

public class IntegralOrderDetailsPresenter implements IBasePresenter {
    IIntegralOrderDetailsView mView;

    SellModel model;


    public IntegralOrderDetailsPresenter(IIntegralOrderDetailsView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }


    public void getDefaultAddress() {
        model.getdefaultaddress().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    // Only code 0 is parsed. Any other code is treated the same as having no
                    // default address.
                    if (bean.code == 0) {
                        String json = GsonUtils.getInstance().toJson(bean.data);
                        // The data object is re-serialized and parsed as a single
                        // AddressListEntity.DataDTO, not as the list wrapper.
                        AddressListEntity.DataDTO entity = GsonUtils.getInstance().fromJson(json, AddressListEntity.DataDTO.class);
                        mView.setDefaultAddress(entity);
                    } else {
                        mView.setDefaultAddress(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.setDefaultAddress(null);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.setDefaultAddress(null);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Every value is sent as text. For example, id "12", type 1 and total 2 become the map entries
     * "12", "1" and "2".
     */
    public void addbuy(String id,int type,int total) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", String.valueOf(type));
        map.put("total", String.valueOf(total));
        model.addbuy(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    // A non-zero code stops here with status 3, before any parsing, so
                    // addBuySuccess is called only for code 0.
                    if (bean.code != 0) {
                        mView.bindUiStatus(3);
                        return;
                    }
                    // Status 6 is set before parsing. A parse exception afterwards overrides it
                    // with status 3, and addBuySuccess is skipped.
                    mView.bindUiStatus(6);
                    String json = GsonUtils.getInstance().toJson(bean.data);
                    AddBuyOrderDetailsEntity entity = GsonUtils.getInstance().fromJson(json, AddBuyOrderDetailsEntity.class);
                    mView.addBuySuccess(entity);
                } catch (Exception e) {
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
