/*
 * Loads the points-mall goods page, its category list and the cart count through SellModel. Each
 * request is bound to the view's lifecycle until DESTROY. Responses are turned into typed entities
 * by serializing bean.data back to JSON with Gson and parsing it into the target class. The
 * category list is kept in a field that the view reads through getIntegralcates, and checkIsLogin
 * combines the cached user with the stored userId.
 */
package com.norvevia.sellauction.presenter.order;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.entity.IntegralGoodsEntity;
import com.norvevia.sellauction.entity.IntegralcateEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.view.order.IIntegralMallView;

import java.util.List;
import java.util.Map;

public class IntegralMallPresenter implements IBasePresenter {
    IIntegralMallView mView;

    SellModel model;
    /**
     * Stays null until integralcate succeeds and parses, so callers of the getter must handle null
     * before the first load or after a failed parse.
     */
    private List<IntegralcateEntity> integralcates;

    public List<IntegralcateEntity> getIntegralcates() {
        return integralcates;
    }

    public IntegralMallPresenter(IIntegralMallView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }

    /**
     * The query map is forwarded to the model unchanged. On success the view gets status 6 and
     * then the entity. A parse exception or a request failure (OnFail) gives status 3.
     */
    public void integralgoods(Map<String, String> map) {

        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so no callback
        // reaches a view that is already gone.
        model.integralgoods(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    // Status 6 is set before parsing, so if parsing throws, the catch replaces it
                    // with status 3.
                    mView.bindUiStatus(6);
                    // bean.data is a generic object here. Round-tripping it through JSON is how it
                    // becomes an IntegralGoodsEntity.
                    String json = GsonUtils.getInstance().toJson(bean.data);
                    IntegralGoodsEntity entity = GsonUtils.getInstance().fromJson(json, IntegralGoodsEntity.class);
                    mView.integralGoods(entity);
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


    public void integralcate() {
        model.integralcate().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    String json = GsonUtils.getInstance().toJson(bean.data);
                    // A TypeToken is needed because a plain List class loses its element type, and
                    // Gson would not build IntegralcateEntity items without it.
                    integralcates = GsonUtils.getInstance().fromJson(json, new TypeToken<List<IntegralcateEntity>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {

            }
        });

    }

    public void cartcount() {

        model.cartcount().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try {
                    // The count text passes through BigDecimalUtils.add with "0" and a third
                    // argument of 0, then Integer.parseInt. A null data becomes the text "null".
                    // Any exception in this conversion, such as from text that is not a plain
                    // integer, falls back to reporting 0.
                    String s = BigDecimalUtils.add(String.valueOf(bean.data), "0", 0);
                    mView.cartCountSuccess(Integer.parseInt(s));
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.cartCountSuccess(0);
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {
            }
        });

    }


    /**
     * Both conditions must hold. The preference read defaults to 0, so a missing userId key counts
     * as logged out even when a user object is cached.
     */
    public boolean checkIsLogin() {
        if (UserInfoManager.getUser() != null && SharedPreferencesHelper.getInstance().getInt("userId",0) != 0)
            return true;
        return false;
    }
}
