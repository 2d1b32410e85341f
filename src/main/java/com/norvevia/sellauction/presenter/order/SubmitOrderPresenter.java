/*
 * Supports the goods detail screen that submits orders: it loads goods details, places a purchase
 * and runs a margin check, each bound to the activity's DESTROY event. goodDetails and purchase
 * each send the same goods id under two keys. purchase sorts its result by response code into
 * success, a showPurchase prompt or a toast. enterCheckMargin replaces the response code with the
 * one nested inside data before handing the whole bean to the view.
 */
package com.norvevia.sellauction.presenter.order;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.GoodDetailsEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.order.ISubmitOrderView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品详情，用来提交订单的 Presenter
 */
public class SubmitOrderPresenter implements IBasePresenter {
    ISubmitOrderView mView;

    SellModel model;


    public SubmitOrderPresenter(ISubmitOrderView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }


    public void goodDetails(String gid) {

        Map<String, String> map = new HashMap<>();
        // The same id is sent under both "gid" and "id".
        map.put("gid", String.valueOf(gid));
        map.put("id", String.valueOf(gid));
        model.goodsDetail(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    if (bean.code == 0) {
                        String json = GsonUtils.getInstance().toJson(bean.data);
                        GoodDetailsEntity entity = GsonUtils.getInstance().fromJson(json, GoodDetailsEntity.class);
                        // Only code 0 reaches setGoodDetails. Any other code, or a parse
                        // exception, gives status 3.
                        mView.setGoodDetails(entity);
                    } else {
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


    /**
     * showProgress only controls whether the spinner is shown. OnFail and OnCompleted hide it
     * either way.
     */
    public void purchase(String gid,boolean showProgress) {
        if (showProgress)
            mView.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("gid", String.valueOf(gid));
        // The id is sent under both "gid" and "goods_id".
        map.put("goods_id", String.valueOf(gid));
        model.purchase(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    if (bean.code == 0) {
                        GsonUtils.getInstance().toJson(bean.data);
                        mView.purchaseSuccess();
                    } else if (bean.code == 1001) {
                        // Code 1001 takes its own path and passes the server message to
                        // showPurchase instead of a toast.
                        mView.showPurchase(bean.msg);
                    } else {
                        mView.toast(String.valueOf(bean.msg));
                    }
                } catch (Exception e) {
                    // An exception falls back to toasting the message. String.valueOf makes a null
                    // message show as "null".
                    mView.toast(String.valueOf(bean.msg));
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {
                // OnSuccess never hides progress, so the hide here covers completion of the
                // request.
                mView.hideProgress();
            }
        });
    }

    public void enterCheckMargin(boolean showProgress) {

        if (showProgress)
            mView.showProgress();

        model.enterCheckMargin().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    String json = GsonUtils.getInstance().toJson(bean.data);
                    // data must serialize to a JSON object. Its inner "code" overwrites bean.code,
                    // so the view sees the nested code. For example, data {"code":0} makes
                    // bean.code 0 whatever the outer code was.
                    JSONObject jsonObject = new JSONObject(json);
                    bean.code = jsonObject.getInt("code");
                    mView.serarchFaceSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If data is not an object or lacks "code", the code is forced to 1. The view
                    // is still called, so OnSuccess always ends in serarchFaceSuccess.
                    bean.code = 1;//验证失败
                    mView.serarchFaceSuccess(bean);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A request failure only hides progress, and serarchFaceSuccess is not called.
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {
            }
        });
    }
}
