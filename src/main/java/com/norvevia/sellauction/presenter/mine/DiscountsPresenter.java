/*
 * Loads a coupon list and single coupons and redeems exchange codes through SellModel, passing
 * parsed DiscountsEntity objects to the IDiscountsView. Every subscription ends when the activity
 * is destroyed, and each method hides progress in OnCompleted rather than in its reply handlers.
 * bindUiStatus(6) is set on any reply that reaches OnSuccess, and status 3 on parse errors and
 * transport failures. Only getExchangeCode also sets status 3 for codes it does not recognise.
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
import com.norvevia.sellauction.view.mine.IDiscountsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscountsPresenter implements IBasePresenter {
    SellModel model;
    IDiscountsView mView;

    public DiscountsPresenter(IDiscountsView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * 兑换码兑换
     * @param coupon_id
     * @param code
     */
    public void getExchangeCode(String coupon_id, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("coupon_id", coupon_id);
        map.put("code", code);
        model.getExchangeCode(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    mView.bindUiStatus(6);
                    // There are three outcomes. Code 0 parses the redeemed coupon; code 1001
                    // passes the server message to showPurchase; any other code toasts the message
                    // and sets status 3. A reply with code 1001, for example, never reaches the
                    // toast branch.
                    if (responseBean.code == 0) {
                        String data = GsonUtils.getInstance().toJson(responseBean.data);
                        DiscountsEntity entity = GsonUtils.getInstance().fromJson(data, DiscountsEntity.class);
                        mView.setExchangeCodeView(entity);
                    } else if(responseBean.code == 1001){
                        mView.showPurchase(responseBean.msg);
                    }else{
                        mView.toast(String.valueOf(responseBean.msg));
                        mView.bindUiStatus(3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse error the server message is still shown before status 3 replaces
                    // the 6 set above.
                    mView.toast(String.valueOf(responseBean.msg));
                    mView.bindUiStatus(3);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A transport failure sets status 3 without a toast, unlike a nonzero code in
                // OnSuccess.
                mView.bindUiStatus(3);
            }

            @Override
            public void OnCompleted() {
                // Progress is hidden only here, after the stream finishes, not in OnSuccess or
                // OnFail.
                mView.hideProgress();
            }
        });

    }

    /**
     * 获取优惠券列表
     */
    public void getDiscounts() {
        model.getDiscounts().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    mView.bindUiStatus(6);
                    // A nonzero code leaves status 6 in place and does not call setDiscountsView.
                    if (bean.code == 0) {
                        String data = GsonUtils.getInstance().toJson(bean.data);
                        // TypeToken carries the List<DiscountsEntity> element type past erasure.
                        // With a plain List class, Gson would build generic maps instead of
                        // DiscountsEntity objects.
                        List<DiscountsEntity> entity = GsonUtils.getInstance().fromJson(data, new TypeToken<List<DiscountsEntity>>() {
                        }.getType());
                        mView.setDiscountsView(entity);
                    }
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
                mView.hideProgress();
            }
        });
    }

    /**
     * 获取优惠券信息
     * @param id
     */
    public void getCoupon(int id) {
        // The raw Map receives the id as a string built by concatenation; for example, 7 becomes
        // "7".
        Map map = new HashMap<>();
        map.put("id", id + "");
        model.getCoupon(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    mView.bindUiStatus(6);
                    // As in getDiscounts, a nonzero code changes nothing beyond status 6.
                    if (bean.code == 0) {
                        String data = GsonUtils.getInstance().toJson(bean.data);
                        DiscountsEntity entity = GsonUtils.getInstance().fromJson(data, DiscountsEntity.class);
                        mView.setCouponView(entity);
                    }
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
                mView.hideProgress();
            }
        });
    }
}
