/*
 * Loads a paged notice list and the details of a single notice for IRightsCenterGetPointsView
 * through SellModel. Both requests bind to the view until DESTROY and turn bean.data into a typed
 * entity by a JSON round trip before calling the view. The list request reports problems through
 * bindUiStatus(3). The detail request shows and hides progress and makes no other view call on
 * failure. The model is created when the field is initialised, so it exists before the constructor
 * assigns mView.
 */
package com.norvevia.sellauction.presenter.rightscenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.entity.NoticeListEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.rightscenter.IRightsCenterGetPointsView;

import java.util.HashMap;
import java.util.Map;

public class RightsCenterGetPointsPresenter implements IBasePresenter {

    SellModel model = new SellModel();
    IRightsCenterGetPointsView mView;

    public RightsCenterGetPointsPresenter(IRightsCenterGetPointsView mView) {
        this.mView = mView;
    }

    /**
     * Requests one page of notices with type fixed to "11", so this presenter only asks for that
     * notice type. page is sent as its decimal string.
     */
    public void noticeList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", "11");
        model.noticeList(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // A success passes the data straight to the view without setting a UI
                            // status. A non-zero code or a parse error sets status 3.
                            if (bean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(bean.data);
                                NoticeListEntity data = GsonUtils.getInstance().fromJson(json, NoticeListEntity.class);
                                mView.noticeListSuccess(data);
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
     * Fetches one notice by id after showing progress. hideProgress runs at the start of OnSuccess
     * and in OnFail, so the indicator is cleared before any parsing.
     */
    public void noticeDetail(int id) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.noticeDetail(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            // A non-zero code or a parse error makes no view call beyond the
                            // hideProgress above.
                            if (bean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(bean.data);
                                NoticeDetailEntity data = GsonUtils.getInstance().fromJson(json, NoticeDetailEntity.class);
                                mView.noticeDetailSuccess(data);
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

                    }
                });
    }
}
