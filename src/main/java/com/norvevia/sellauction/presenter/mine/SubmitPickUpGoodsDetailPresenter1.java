/*
 * Drives order submission, pick-up and purchase requests against SellModel and reports the results
 * to an ISubmitPickUpGoodsDetailView1. Each method calls one model endpoint, binds the stream to
 * the view's lifecycle so it stops at DESTROY, and turns the ResponseBean into a view callback.
 * The order and detail methods round-trip data through Gson into a typed entity. For them, a parse
 * error or a failed request shows status 3 and a parsed result shows status 6. The presenter keeps
 * no state beyond the view and model references, so its methods need no particular call order.
 */
package com.norvevia.sellauction.presenter.mine;

import android.util.Log;

import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.entity.BuyOrderDetailEntity;
import com.norvevia.sellauction.entity.SubmitOrderEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.ISubmitPickUpGoodsDetailView1;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SubmitPickUpGoodsDetailPresenter1 implements IBasePresenter {
    SellModel model;
    ISubmitPickUpGoodsDetailView1 mView;

    /**
     * Each presenter creates its own SellModel. The view must already support bindUntilEvent,
     * because every request here composes with it.
     */
    public SubmitPickUpGoodsDetailPresenter1(ISubmitPickUpGoodsDetailView1 sumbitOrderView) {
        mView = sumbitOrderView;
        this.model = new SellModel();
    }

    /**
     * Posts the seven fields under the keys goods_id, couponid, allprice, addressid, remark,
     * couponprice and cid. Values go in as given, so a null argument becomes a null HashMap value
     * rather than a missing key. On code 1 only the message is toasted and the view status is left
     * as it was.
     */
    public void submitOrder(String goodsId, String couponId, String
            allPrice, String addressId, String remark, String couponPrice, String cid) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("couponid", couponId);
        map.put("allprice", allPrice);
        map.put("addressid", addressId);
        map.put("remark", remark);
        map.put("couponprice", couponPrice);
        map.put("cid", cid);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback reaches a destroyed view.
        model.submitOrder(map).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // data is re-serialized to JSON so it can be parsed into the target
                            // class. If the shape does not match, Gson throws and the catch shows
                            // status 3.
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            // Only code 1 counts as a rejection here. Codes 0 and 2 both fall into
                            // the success branch and are parsed as a SubmitOrderEntity.
                            if(responseBean.code==1){
                                mView.toast(String.valueOf(responseBean.msg));
                            }else {
                                SubmitOrderEntity entity = GsonUtils.getInstance().fromJson(json, SubmitOrderEntity.class);
                                mView.bindUiStatus(6);
                                mView.submitOrderSuccess(entity);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A transport or API failure sets status 3 without showing any message.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * Sends the same seven fields as submitOrder but through the merge endpoint; a code of 1 is
     * a rejection whose message is shown, as in submitOrder.
     */
    public void submitOrderMerge(String goodsId, String couponId, String
            allPrice, String addressId, String remark, String couponPrice, String cid) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("couponid", couponId);
        map.put("allprice", allPrice);
        map.put("addressid", addressId);
        map.put("remark", remark);
        map.put("couponprice", couponPrice);
        map.put("cid", cid);
        // Same lifecycle binding, code check and parsing as submitOrder, but the parsed entity
        // goes to submitOrderMergeSuccess.
        model.submitOrderMerge(map).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            Log.i("aaaaaaaa0",json);
                            if(responseBean.code==1){
                                mView.toast(String.valueOf(responseBean.msg));
                            }else {
                                SubmitOrderEntity entity = GsonUtils.getInstance().fromJson(json, SubmitOrderEntity.class);
                                mView.bindUiStatus(6);
                                mView.submitOrderMergeSuccess(entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                            // Concatenating with "" turns a null exception message into the text
                            // "null" instead of passing null to Log.i.
                            Log.i("aaaaaaaa1",e.getMessage()+"");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(3);
                        Log.i("aaaaaaaa2",e.getMessage()+"");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * Calls the same tihuodetail endpoint as tihuodetail but sends only gid, and delivers the
     * result to mergeIsGoneSuccess. The response code is never checked, so any response whose data
     * parses into BuyOrderDetailEntity counts as success.
     */
    public void mergeIsGone(String gid) {
        Map<String, String> map = new HashMap<>();
        map.put("gid", gid);
        model.tihuodetail(map).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            BuyOrderDetailEntity entity = GsonUtils.getInstance().fromJson(json, BuyOrderDetailEntity.class);
                            mView.bindUiStatus(6);
                            mView.mergeIsGoneSuccess(entity);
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
     * Sends gid, id and order and hands the parsed BuyOrderDetailEntity to buyOrderDetailSuccess.
     * As in mergeIsGone, responseBean.code is ignored and only a parse failure or a request
     * failure leads to status 3.
     */
    public void tihuodetail(String gid, String id, String order) {
        Map<String, String> map = new HashMap<>();
        map.put("gid", gid);
        map.put("id", id);
        map.put("order", order);
        KLog.e("wtong", map);
        model.tihuodetail(map).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            Log.e("aaaa", String.valueOf(responseBean.msg));
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            BuyOrderDetailEntity entity = GsonUtils.getInstance().fromJson(json, BuyOrderDetailEntity.class);
                            mView.bindUiStatus(6);
                            mView.buyOrderDetailSuccess(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("aaaa", e.toString());
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        Log.e("aaaa", e.toString());
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }


    //获取默认地址
    public void getDefaultAddress() {
        // Every outcome ends in setDefaultAddress. Code 0 passes a parsed DataDTO, while any other
        // code, a parse error or a failed request passes null, so the view must accept null.
        model.getdefaultaddress().compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            if (responseBean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                AddressListEntity.DataDTO dataDTO = GsonUtils.getInstance().fromJson(json, AddressListEntity.DataDTO.class);
                                mView.setDefaultAddress(dataDTO);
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

    //提货
    public void pickUpGoods(Map<String, String> map) {
        // Progress is shown before the request. It is hidden in OnCompleted after a response, or
        // in OnFail after an error.
        mView.showProgress();
        model.tihuo(map).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // The server message is toasted for every response, whatever its code.
                        // pickUpGoodsSuccess follows only when the code is 0.
                        mView.toast(String.valueOf(responseBean.msg));
                        if (responseBean.code == 0) {
                            mView.pickUpGoodsSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    //检测是否验证人脸
    public void enterCheckMargin(boolean showDialog) {
        if (showDialog) {
            mView.showProgress();
        }
        model.enterCheckMargin().compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            // The code inside data replaces the outer code before the bean reaches
                            // the view. For example, an outer code of 0 with data {"code":2}
                            // arrives at serarchFaceSuccess as 2.
                            responseBean.code = new JSONObject(json).getInt("code");
                            mView.serarchFaceSuccess(responseBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If data is not a JSON object or has no integer code, JSONObject
                            // throws. The code is then forced to 1, so the view still gets its
                            // callback.
                            responseBean.code = 1;
                            mView.serarchFaceSuccess(responseBean);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On failure serarchFaceSuccess is not called, and only the progress is
                        // hidden.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    //购买
    public void purchase(String gid, boolean showDialog) {
        if (showDialog) {
            mView.showProgress();
        }
        Map<String, String> map = new HashMap<>();
        // The same gid value is sent under both the gid and goods_id keys.
        map.put("gid", String.valueOf(gid));
        map.put("goods_id", String.valueOf(gid));
        model.purchase(map).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // There are three outcomes: code 0 calls purchaseSuccess, code 1001
                            // passes the message to showPurchase, and any other code toasts the
                            // message.
                            if (responseBean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                mView.purchaseSuccess();
                            } else if (responseBean.code == 1001) {
                                mView.showPurchase(responseBean.msg);
                            } else {
                                mView.toast(String.valueOf(responseBean.msg));
                            }
                        } catch (Exception e) {
                            // An exception thrown by the view callbacks above also ends in a toast
                            // of the server message.
                            mView.toast(String.valueOf(responseBean.msg));
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        // After a response, progress is hidden here; after an error it is hidden
                        // in OnFail instead.
                        mView.hideProgress();
                    }
                });
    }
}
