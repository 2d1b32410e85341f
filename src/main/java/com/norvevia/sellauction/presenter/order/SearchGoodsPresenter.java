/*
 * Runs the goods search and the margin check and deduction steps for a search screen. Each method
 * shows progress before its request and hides it in both OnSuccess and OnFail, and every request
 * is bound to the activity's DESTROY event. Search results are parsed into GoodsListEntity. The
 * margin check hands the chosen item back to the view with the server message and data, and the
 * deduction reports success or the server message.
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
import com.norvevia.sellauction.view.order.SearchGoodsView;

import java.util.HashMap;
import java.util.Map;

public class SearchGoodsPresenter implements IBasePresenter {
    SearchGoodsView mView;

    SellModel model;


    public SearchGoodsPresenter(SearchGoodsView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }


    public void searchGoods(String keyword, int page) {

        mView.showProgress();

        Map<String, String> map = new HashMap<>();
        // String.valueOf turns a null keyword into the text "null" rather than leaving the entry
        // null.
        map.put("keyword", String.valueOf(keyword));
        map.put("page", String.valueOf(page));
        model.searchGoods(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                // Progress is hidden first, so it closes whichever branch follows.
                mView.hideProgress();
                try {
                    if (bean.code == 0) {
                        String json = GsonUtils.getInstance().toJson(bean.data);
                        GoodsListEntity entity = GsonUtils.getInstance().fromJson(json, GoodsListEntity.class);
                        // Status 6 is set only after parsing succeeds, so a malformed payload goes
                        // straight to the error message without changing the status.
                        mView.bindUiStatus(6);
                        mView.goodsListSuccess(entity);
                    } else {
                        // A non-zero code and a parse exception both show the same fixed failure
                        // message.
                        mView.showError("加载失败");
                    }
                } catch (Exception e) {
                    mView.showError("加载失败");
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.showError("加载失败");
            }

            @Override
            public void OnCompleted() {
            }
        });
    }

    /**
     * itemBean is final because the anonymous subscriber captures it. It is handed back on success
     * so the view knows which item the check was for.
     */
    public void enterCheckMargin(final GoodsListEntity.DataDTO itemBean) {

        mView.showProgress();

        model.enterCheckMargin().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                mView.hideProgress();

                if (bean.code == 0) {
                    // data is passed as text, so a null data arrives as "null".
                    mView.serarchFaceSuccess(itemBean, bean.msg, String.valueOf(bean.data));
                } else {
                    // Any non-zero code shows the server's message as a toast, and no item
                    // callback follows.
                    mView.toast(bean.msg);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // On a request failure only the progress is hidden, and the view gets no other
                // callback.
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {
            }
        });
    }

    /**
     * The map is forwarded unchanged. Code 0 calls deductMarginEntrySuccess, and any other code
     * passes the server message to deductMarginEntryFail.
     */
    public void deductMarginEntry(Map<String, String> map) {

        mView.showProgress();

        model.deductMarginEntry(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                mView.hideProgress();

                if (bean.code == 0) {
                    mView.deductMarginEntrySuccess();
                } else {
                    mView.deductMarginEntryFail(bean.msg);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A request failure reaches neither the success nor the fail callback; progress is
                // only hidden.
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {
            }
        });
    }
}
