/*
 * Serves an early-auction goods list screen: it searches goods by keyword, pages through goods for
 * a user and type, checks the entry margin and deducts it on sign-up. Both list requests parse
 * data into a GoodsListEntity and hand it to the same goodsListSuccess callback, so the view
 * handles search and browse results in one place. The margin calls wrap the request in
 * showProgress and hideProgress and report the outcome through separate success or fail callbacks.
 * Every request is bound to the activity's DESTROY event.
 */
package com.norvevia.sellauction.presenter.order;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.GoodsListEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.order.IEarlyShootingView;

import java.util.HashMap;
import java.util.Map;

public class EarlyShootingPresenter implements IBasePresenter {

    /**
     * The view that receives every callback; it is set in the constructor and never replaced.
     */
    IEarlyShootingView mView;
    SellModel model;

    public EarlyShootingPresenter(IEarlyShootingView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    public void searchGoods(String keyword, int page) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // String.valueOf sends a null keyword as the text "null"; the page number is passed
        // through without checks.
        map.put("keyword", String.valueOf(keyword));
        map.put("page", String.valueOf(page));
        model.searchGoods(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        // Progress is hidden on success and on failure; failure switches to the
                        // error state.
                        mView.hideProgress();
                        try {
                            if (o.code == 0) {
                                // data is serialized back to JSON and parsed into a
                                // GoodsListEntity, which turns the generic data object into the
                                // typed list.
                                String json = GsonUtils.getInstance().toJson(o.data);
                                GoodsListEntity goodsListEntity = GsonUtils.getInstance().fromJson(json, GoodsListEntity.class);
                                mView.goodsListSuccess(goodsListEntity);
                            } else {
                                mView.bindUiStatus(3);
                            }
                        } catch (Exception e) {
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }


    public void goodsList(int t_id, int type, int page) {
        Map<String, String> map = new HashMap<>();
        // The first argument is sent under the key "uid".
        map.put("uid", String.valueOf(t_id));
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        model.goodsList(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        try {
                            // Status 6 is set first for every success response, and a non-zero
                            // code or a parse exception then replaces it with status 3.
                            mView.bindUiStatus(6);
                            if (o.code == 0) {
                                String json = GsonUtils.getInstance().toJson(o.data);
                                GoodsListEntity goodsListEntity = GsonUtils.getInstance().fromJson(json, GoodsListEntity.class);
                                mView.goodsListSuccess(goodsListEntity);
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
     * 验证报名保证金
     */
    public void enterCheckMargin(GoodsListEntity.DataDTO itemBean) {
        mView.showProgress();
        // This request sends no parameters; the clicked item is carried only in the closure so the
        // view gets it back with the result.
        model.enterCheckMargin()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        mView.hideProgress();
                        if (o.code == 0) {
                            // String.valueOf passes a null data field on as the text "null".
                            mView.serarchFaceSuccess(itemBean, o.msg, String.valueOf(o.data));
                        } else {
                            mView.toast(o.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * 报名,保证金金额验证
     */
    public void deductMarginEntry(Map<String, String> map) {
        mView.showProgress();
        // The caller's map is sent as given, so the caller must build every entry-margin
        // parameter.
        model.deductMarginEntry(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean o) {
                        mView.hideProgress();
                        if (o.code == 0) {
                            mView.deductMarginEntrySuccess();
                        } else {
                            // Code 0 calls deductMarginEntrySuccess, and any other code passes the
                            // server message to deductMarginEntryFail.
                            mView.deductMarginEntryFail(o.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request only hides the progress, and neither margin callback
                        // runs.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
}
