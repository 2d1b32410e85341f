/*
 * Backs a merge-order screen. It checks a set of goods by goods_id and pages through a goods list
 * from the mergeGoodsList request, with or without a keyword. Every request is bound to the
 * activity's DESTROY event and checks the response code inside OnSuccess. Failures go to
 * bindUiStatus(3), and no method here sets a success status; the view callbacks are the only
 * success signal.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.GoodsListEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IMergeOrderView;

import java.util.HashMap;
import java.util.Map;

public class MergOrderPresenter implements IBasePresenter {
    IMergeOrderView mView;
    SellModel model;

    public MergOrderPresenter(IMergeOrderView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * Checks the goods given by goods_id and routes on the response code. Code 0 calls
     * goodsCheckSuccess. Code 1001 passes the server message to showPurchase. Any other code
     * toasts the message and sets status 3.
     */
    public void goodsCheck(String goods_id) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goods_id);

        model.goodsCheck(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            if (responseBean.code == 0) {
                                GsonUtils.getInstance().toJson(responseBean.data);

                                mView.goodsCheckSuccess();
                            } else if (responseBean.code == 1001) {
                                mView.showPurchase(responseBean.msg);
                            } else {
                                mView.toast(String.valueOf(responseBean.msg));
                                mView.bindUiStatus(3);
                            }

                        } catch (Exception e) {
                            // An exception in the branches above is handled like an unknown code:
                            // the server message is toasted and status 3 is set.
                            mView.toast(String.valueOf(responseBean.msg));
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

    /**
     * Loads a page of goods filtered by keyword from the same mergeGoodsList request that
     * GoddsList uses, adding only the keyword entry. For example, id "12", keyword "tea" and page
     * 2 send {id=12, keyword=tea, page=2}.
     */
    public void searchGoods(String id, String keyword, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // String.valueOf turns a null keyword into the literal text "null", so a null keyword is
        // sent as that word rather than left out.
        map.put("keyword", String.valueOf(keyword));
        map.put("page", String.valueOf(page));

        model.mergeGoodsList(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            if (responseBean.code == 0) {
                                String s1 = GsonUtils.getInstance().toJson(responseBean.data);
                                GoodsListEntity entity = GsonUtils.getInstance().fromJson(s1, GoodsListEntity.class);

                                // Each page arrives as a whole GoodsListEntity; appending it to
                                // earlier pages or replacing them is up to goodsSuccess in the
                                // view.
                                mView.goodsSuccess(entity);
                            } else {
                                // A nonzero code sets status 3 without a toast, unlike goodsCheck.
                                mView.bindUiStatus(3);
                            }

                        } catch (Exception e) {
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
    /**
     * Loads a page of goods for id with no keyword, so the map carries only id and page. The
     * result goes to the same goodsSuccess callback as searchGoods, so the view can't tell the two
     * apart by callback.
     */
    public void GoddsList(String id, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", String.valueOf(page));

        model.mergeGoodsList(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            if (responseBean.code == 0) {
                                String s1 = GsonUtils.getInstance().toJson(responseBean.data);
                                GoodsListEntity entity = GsonUtils.getInstance().fromJson(s1, GoodsListEntity.class);

                                mView.goodsSuccess(entity);
                            } else {
                                mView.bindUiStatus(3);
                            }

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
