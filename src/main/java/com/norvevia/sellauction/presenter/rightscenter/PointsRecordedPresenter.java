/*
 * Fetches a page of points records and a user's login info from SellModel and passes the parsed
 * entities to IPointsRecordedView. Each method puts one string parameter into a map and binds the
 * request to the view until DESTROY. It then turns bean.data into a typed entity through a JSON
 * round trip and reports failures through bindUiStatus(3). Both methods share the view and model
 * fields set in the constructor.
 */
package com.norvevia.sellauction.presenter.rightscenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.PointsRecordedEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.rightscenter.IPointsRecordedView;

import java.util.HashMap;
import java.util.Map;

public class PointsRecordedPresenter implements IBasePresenter {

    IPointsRecordedView mView;
    SellModel model;

    public PointsRecordedPresenter(IPointsRecordedView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }

    /**
     * page is sent as its decimal string, so 2 becomes "2". There is no range check, so 0 or a
     * negative number is sent as given.
     */
    public void pointsRecorded(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        model.pointsRecorded(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Only code 0 is parsed and shown as data; other codes show status 3.
                            if (bean.code != 0) {
                                mView.bindUiStatus(3);
                                return;
                            }
                            // Status 6 is set before parsing, so if parsing then throws, the catch
                            // below sets status 3 after it.
                            mView.bindUiStatus(6);
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            PointsRecordedEntity data = GsonUtils.getInstance().fromJson(json, PointsRecordedEntity.class);
                            mView.pointsRecorded(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    // Network or API failures only set status 3; no message is shown for them.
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
     * Loads the user with the given id and passes it to bindLoginView as a LoginEntity. A non-zero
     * code or a parse error makes no view call; a parse error only prints its stack trace.
     */
    public void getUserInfo(int userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        model.getUserInfo(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            if (bean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(bean.data);
                                LoginEntity data = GsonUtils.getInstance().fromJson(json, LoginEntity.class);
                                mView.bindLoginView(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(3);
                    }

                    // Completion hides the view's progress indicator, although this method does
                    // not show one itself.
                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
