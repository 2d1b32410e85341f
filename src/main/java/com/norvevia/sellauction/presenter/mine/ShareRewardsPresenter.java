/*
 * Loads announcements for the share-rewards screen: noticeList fetches one page of type-1 notices,
 * and noticeDetail fetches a single notice by id. Both go through SellModel, are bound to the
 * activity's DESTROY event, and convert the response data into their entity by a GsonUtils JSON
 * round trip before calling IShareRewardsView. The list request reports failures through status 3,
 * while the detail request only drives the progress indicator it shows at the start.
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
import com.norvevia.sellauction.view.mine.IShareRewardsView;

import java.util.HashMap;
import java.util.Map;

public class ShareRewardsPresenter implements IBasePresenter {
    IShareRewardsView mView;
    SellModel model;

    public ShareRewardsPresenter(IShareRewardsView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }

    /**
     *公告列表
     */
    public void noticeList(int page){
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a string, e.g. page 2 becomes "2"; type is fixed at "1" for
        // every list request.
        map.put("page", String.valueOf(page));
        map.put("type", "1");
        model.noticeList(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // A non-zero code, a conversion error and a request failure all lead
                            // to status 3; only code 0 with parseable data reaches
                            // noticeListSuccess.
                            if (responseBean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                NoticeListEntity mEntity = GsonUtils.getInstance().fromJson(json, NoticeListEntity.class);
                                mView.noticeListSuccess(mEntity);
                            }else {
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
     *公告详情
     */
    public void noticeDetail(int id){
        // The progress indicator shown here is hidden again in OnSuccess and OnFail.
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.noticeDetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // Hiding it before the code check means the indicator disappears even when
                        // the code is non-zero or conversion throws.
                        mView.hideProgress();
                        try {
                            // Only code 0 reaches noticeDetailSuccess; other codes and conversion
                            // errors end with no view call beyond hideProgress.
                            if (responseBean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                NoticeDetailEntity mEntity = GsonUtils.getInstance().fromJson(json, NoticeDetailEntity.class);
                                mView.noticeDetailSuccess(mEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed detail request only hides the indicator; no status or message
                        // is sent to the view.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}
