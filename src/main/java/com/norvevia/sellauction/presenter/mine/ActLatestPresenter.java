/*
 * Fetches a paged notice list with the type fixed at "20", and one notice by id. Each response's
 * data is parsed into NoticeListEntity or NoticeDetailEntity and handed to the view. Both requests
 * end at the activity's DESTROY event. The list call reports failure through bindUiStatus; the
 * detail call only shows and hides a progress indicator.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.entity.NoticeListEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IActLatestView;

import java.util.HashMap;
import java.util.Map;

public class ActLatestPresenter implements IBasePresenter {

    IActLatestView mView;
    SellModel model;

    public ActLatestPresenter(IActLatestView mView) {
        this.mView = mView;
        model = new SellModel();
    }


    /**
     * page is sent as its decimal string, and the caller tracks which page comes next. A non-zero
     * code, a parse exception and a network failure all end in the same bindUiStatus(3), and only
     * code 0 reaches noticeListSuccess.
     */
    public void noticeList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", "20");
        model.noticeList(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            if (bean.code == 0) {
                                // bean.data is untyped, so it is written back to JSON and read as
                                // NoticeListEntity.
                                String s = GsonUtils.getInstance().toJson(bean.data);
                                NoticeListEntity entity = GsonUtils.getInstance().fromJson(s, NoticeListEntity.class);
                                mView.noticeListSuccess(entity);
                            } else {
                                mView.bindUiStatus(3);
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

                    }
                });
    }

    /**
     * Shows progress before the request; OnSuccess hides it first, whatever the code turns out to
     * be.
     */
    public void noticeDetail(int id) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.noticeDetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            // Only code 0 with parsable data reaches noticeDetailSuccess; any
                            // other code, or a parse exception, ends with no callback beyond the
                            // hidden progress.
                            if (bean.code == 0) {
                                String s = GsonUtils.getInstance().toJson(bean.data);
                                NoticeDetailEntity entity = GsonUtils.getInstance().fromJson(s, NoticeDetailEntity.class);
                                mView.noticeDetailSuccess(entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request only hides the progress, and sends the view no message
                        // or status.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
