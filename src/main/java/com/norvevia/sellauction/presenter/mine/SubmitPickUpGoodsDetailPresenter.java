/*
 * Drives the pick-up order screen: tihuodetail loads order details from gid, id and order,
 * getDefaultAddress fetches the default address, and pickUpGoods submits a parameter map built by
 * the caller. Every request goes through SellModel, is bound to the activity's DESTROY event and
 * reports to ISubmitPickUpGoodsDetailView. The detail and address calls convert the response data
 * by a GsonUtils JSON round trip, while the submit call only shows the server message and signals
 * success.
 */
package com.norvevia.sellauction.presenter.mine;

import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.entity.BuyOrderDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.ISubmitPickUpGoodsDetailView;

import java.util.HashMap;
import java.util.Map;

public class SubmitPickUpGoodsDetailPresenter implements IBasePresenter {
    ISubmitPickUpGoodsDetailView mView;
    SellModel model;

    public SubmitPickUpGoodsDetailPresenter(ISubmitPickUpGoodsDetailView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }

    /**
     *提货订单详情
     */
    public void tihuodetail(String gid,String id,String order) {
        // The three strings are stored as given; a null argument becomes a null value, which
        // HashMap allows.
        Map<String, String> map = new HashMap<>();
        map.put("gid", gid);
        map.put("id", id);
        map.put("order", order);
        KLog.e("tester",map);
        model.tihuodetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // A non-zero code returns early with status 3. Status 6 is set only
                            // after parsing succeeds, so a parse failure goes straight to status 3
                            // and the view never sees status 6 for that response.
                            if (responseBean.code != 0) {
                                mView.bindUiStatus(3);
                                return;
                            }
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            BuyOrderDetailEntity mEntity = GsonUtils.getInstance().fromJson(json, BuyOrderDetailEntity.class);
                            mView.bindUiStatus(6);
                            mView.buyOrderDetailSuccess(mEntity);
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

    /**
     *获取默认地址
     */
    public void getDefaultAddress() {
        model.getdefaultaddress()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            if (responseBean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                // The payload is parsed as the nested AddressListEntity.DataDTO, a
                                // single address entry rather than the whole list.
                                AddressListEntity.DataDTO mEntity = GsonUtils.getInstance().fromJson(json, AddressListEntity.DataDTO.class);
                                mView.setDefaultAddress(mEntity);
                            }else {
                                // A non-zero code, a conversion error and a request failure all
                                // pass null, so the view must handle a null address.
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
     *提货
     */
    public void pickUpGoods(Map<String, String> map) {
        // The map is passed on unchanged, so the caller sets every key. The progress indicator
        // shown here is hidden in OnFail and OnCompleted, not in OnSuccess.
        mView.showProgress();
        model.tihuo(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // The server message is toasted for every successful response, whatever
                        // the code.
                        mView.toast(String.valueOf(responseBean.msg));
                        // Only code 0 triggers pickUpGoodsSuccess; any other code leaves the
                        // screen as it is after the toast.
                        if (responseBean.code == 0) {
                            mView.pickUpGoodsSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failed request shows the exception's message through the same toast.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
