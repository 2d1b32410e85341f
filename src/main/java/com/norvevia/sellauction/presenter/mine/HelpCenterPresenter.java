/*
 * Fetches the help-center list page by page, and the detail of a single entry, through SellModel,
 * parsing them into NoticeListEntity and NoticeDetailEntity for the IHelpCenterView. The list
 * request shows no progress dialog and reports problems through bindUiStatus(3). The detail
 * request shows progress and reports only success. Both subscriptions end when the activity is
 * destroyed.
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
import com.norvevia.sellauction.view.mine.IHelpCenterView;

import java.util.HashMap;
import java.util.Map;

public class HelpCenterPresenter implements IBasePresenter {
    SellModel model;
    IHelpCenterView mView;

    public HelpCenterPresenter(IHelpCenterView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * 帮助中心列表
     * @param page
     */
    public void noticeList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Type "2" is fixed, so this presenter only requests notices of type 2. The page is sent
        // as text; for example, 3 becomes "3".
        map.put("type", "2");
        model.noticeList(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    if (responseBean.code == 0) {
                        String data = GsonUtils.getInstance().toJson(responseBean.data);
                        NoticeListEntity entity = GsonUtils.getInstance().fromJson(data, NoticeListEntity.class);
                        mView.noticeListSuccess(entity);
                    }else{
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
     * 帮助中心详情
     * @param id
     */
    public void noticeDetail(int id) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.noticeDetail(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                // Progress is hidden before parsing, so a parse error cannot leave it showing.
                mView.hideProgress();
                try {
                    // A nonzero code or a parse error gives the view no callback; only the
                    // progress disappears.
                    if (responseBean.code == 0) {
                        String data = GsonUtils.getInstance().toJson(responseBean.data);
                        NoticeDetailEntity entity = GsonUtils.getInstance().fromJson(data, NoticeDetailEntity.class);
                        mView.noticeDetailSuccess(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failure only hides progress; no message or status is shown.
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
