/*
 * Drives a goods-details screen: it checks whether the user may take part for a goods id, loads
 * the goods details, reads a time-card value, spends a time card and checks login from local
 * state. Each request method builds a string parameter map, calls the matching SellModel request,
 * binds it to the view's lifecycle and turns the ResponseBean's code into one view callback. The
 * only state is the view and the model, both set in the constructor. The two time-card methods
 * show progress before the call and hide it in OnFail or OnCompleted.
 */
package com.norvevia.sellauction.presenter.order;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.entity.GoodDetailsEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.order.IEarlyGoodDetailsView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EarlyGoodDetailsPresenter implements IBasePresenter {

    /**
     * Receives every result and status change; it is set once in the constructor and never
     * replaced.
     */
    IEarlyGoodDetailsView mView;
    SellModel model;

    public EarlyGoodDetailsPresenter(IEarlyGoodDetailsView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    public void isNewUser(String good_id) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", good_id);
        // Binding until the activity's DESTROY event ends the subscription when the screen is
        // destroyed, so callbacks are not delivered to a view that is gone.
        model.isNewUser(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        try {
                            // There are three outcomes: code 0 calls isNewUserSuccess, code 1001
                            // passes the server message to showPurchase, and any other code, such
                            // as 500, only toasts the message.
                            if (o.code == 0) {
                                String json = GsonUtils.getInstance().toJson(o.data);
                                mView.isNewUserSuccess();
                            }else if(o.code ==1001){
                                mView.showPurchase(o.msg);
                            }else{
                                mView.toast(String.valueOf(o.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the handling throws, the server message is still toasted;
                            // String.valueOf shows a null message as "null" instead of throwing.
                            mView.toast(String.valueOf(o.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request sets status 3 without a toast, the same status
                        // goodDetails uses for its failures.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * 获取商品详情
     */
    public void goodDetails(int gid) {
        // The same goods id is sent under both "gid" and "id", with "type" fixed to "1".
        Map<String, String> map = new HashMap<>();
        map.put("gid", String.valueOf(gid));
        map.put("id", String.valueOf(gid));
        map.put("type", String.valueOf(1));
        model.goodsDetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        try {
                            if (o.code == 0) {
                                // The data field is serialized back to JSON and parsed again,
                                // which turns whatever object Gson built for data into a typed
                                // GoodDetailsEntity.
                                String json = GsonUtils.getInstance().toJson(o.data);
                                GoodDetailsEntity goodDetailsEntity = GsonUtils.getInstance().fromJson(json, GoodDetailsEntity.class);
                                mView.setGoodDetails(goodDetailsEntity);
                            } else {
                                // A non-zero code, a parse exception and a failed request all end
                                // in status 3, so the view cannot tell them apart.
                                mView.bindUiStatus(3);
                            }
                        } catch (Exception e) {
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

    public boolean checkIsLogin() {
        // This returns true only when a user object exists and a non-zero "userId" is stored; a
        // missing key reads as 0 and so counts as logged out.
        return null != UserInfoManager.getUser() &&
                 0 !=  SharedPreferencesHelper.getInstance().getInt("userId", 0);
    }


    public void timecard() {
        // This progress is hidden in OnFail or OnCompleted, not in OnSuccess.
        mView.showProgress();
        model.timecard()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        try {
                            if (o.code == 0) {
                                // The whole response is serialized here, not just data, and then
                                // its "data" key is read as an int; for example, data 5, or 5.0 as
                                // Gson writes it, gives timeCardSuccess(5).
                                String json = GsonUtils.getInstance().toJson(o);
                                int tiemdata = new JSONObject(json).getInt("data");
                                mView.timeCardSuccess(tiemdata);
                            }
                        } catch (Exception e) {
                            // If data is missing or not numeric, getInt throws, and the view gets
                            // no callback.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }


    public void timecardshiyong(int time) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // The time value is sent under the key "site".
        map.put("site", String.valueOf(time));
        model.timecardshiyong(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        try {
                            // The message is toasted for every response code, and the success
                            // callback follows only on code 0.
                            mView.toast(String.valueOf(o.msg));
                            if (o.code == 0) {
                                mView.timecardshiyongSuccess();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
