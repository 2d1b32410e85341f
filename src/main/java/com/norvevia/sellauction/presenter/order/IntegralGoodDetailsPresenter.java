/*
 * Backs a points-goods detail screen: it loads the item's details, shows and refreshes the cart
 * count, adds the item to the cart and submits an item for the points purchase step. addCart calls
 * cartcount from its success handler, so the count refreshes after each add. Requests are built
 * from string maps, sent through SellModel and bound to the activity's DESTROY event. checkIsLogin
 * reads the locally stored user and id and sends no request.
 */
package com.norvevia.sellauction.presenter.order;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.entity.IntegralDetailsEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.view.order.IIntegralGoodDetailsView;

import java.util.HashMap;
import java.util.Map;

public class IntegralGoodDetailsPresenter implements IBasePresenter {

    /**
     * The view that receives every callback; it is set in the constructor and never replaced.
     */
    IIntegralGoodDetailsView mView;
    SellModel model;

    public IntegralGoodDetailsPresenter(IIntegralGoodDetailsView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * 获取积分商品详情
     */
    public void integraldetails(int id) {

        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.integraldetails(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        try {
                            // A non-zero response code shows the error state, as does an exception
                            // while parsing.
                            if (o.code != 0) {
                                mView.bindUiStatus(3);
                                return;
                            }
                            // Status 6 is set only after the code check has passed, so a failed
                            // response never shows it.
                            mView.bindUiStatus(6);
                            // data is serialized back to JSON and parsed into an
                            // IntegralDetailsEntity.
                            String json = GsonUtils.getInstance().toJson(o.data);
                            IntegralDetailsEntity integralDetailsEntity = GsonUtils.getInstance().fromJson(json, IntegralDetailsEntity.class);
                            mView.integralDetails(integralDetailsEntity);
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

    public void cartcount() {
        model.cartcount()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        try {
                            // The data field is turned into a string, passed through
                            // BigDecimalUtils.add with "0" and 0, and then parsed as an int; if
                            // either step throws, the count shown is 0.
                            String count = BigDecimalUtils.add(String.valueOf(o.data), "0", 0);
                            mView.cartCountSuccess(Integer.parseInt(count));
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.cartCountSuccess(0);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // On a failed request the view gets no count callback and keeps its previous
                    // value.
                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }

    public void addCart(int gid) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("gid", String.valueOf(gid));
        model.addCart(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        // The cart count is refreshed and the message toasted for any response
                        // code, not only for 0.
                        cartcount();
                        mView.toast(String.valueOf(o.msg));
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        // The progress shown at the start is hidden in OnCompleted or in OnFail.
                        mView.hideProgress();
                    }
                });
    }

    public boolean checkIsLogin() {
        return null != UserInfoManager.getUser() &&
                0 != SharedPreferencesHelper.getInstance().getInt("userId", 0);
    }


    /**
     * ids is final because the callback captures it and hands the same string to
     * integralnumSuccess.
     */
    public void integralnum(final String ids) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", ids);
        // This request also sends "type" as "1"; the cart presenter's integralnum sends only "id".
        map.put("type", "1");
        model.integralnum(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        if (o.code == 0) {
                            mView.integralnumSuccess(ids);
                        } else {
                            mView.toast(String.valueOf(o.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request toasts the exception's message and then hides the
                        // progress.
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
