/*
 * Backs the settings screen: it builds a fixed menu list, fetches the user's profile and fetches
 * app version info. Both network calls go through SellModel, are bound to the activity's DESTROY
 * event and report to ISettingView. Each converts the response data into its entity by a JSON
 * round trip through GsonUtils. getSettingMenu needs no network, and the two requests are
 * independent of each other, so they may run in any order.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.entity.AppVersionEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.SettingMenuEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.utils.SystemUtils;
import com.norvevia.sellauction.view.mine.ISettingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingPresenter implements IBasePresenter {
    ISettingView mView;
    SellModel model;

    public SettingPresenter(ISettingView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }

    /**
     * 获取设置 Menu 列表
     */
    public List<SettingMenuEntity> getSettingMenu() {
        // Builds nine entries in a fixed order; the third has a fixed subtitle, and the last one's
        // subtitle is built at runtime. Only the last entry passes true as its third argument.
        // Each call returns a new list.
        List<SettingMenuEntity> list = new ArrayList<>();
        list.add(new SettingMenuEntity("账号与安全", "", false));
        list.add(new SettingMenuEntity("权限管理", "", false));
        list.add(new SettingMenuEntity("推送设置", "去开启", false));
        list.add(new SettingMenuEntity("协议规则", "", false));
        list.add(new SettingMenuEntity("隐私政策", "", false));
        list.add(new SettingMenuEntity("用户协议", "", false));
        list.add(new SettingMenuEntity("意见反馈", "", false));
        list.add(new SettingMenuEntity("关于我们", "", false));
        // The version name is read through SystemUtils from the application context and inserted
        // into the format string, so a version name of 2.1.0 yields the label with 2.1.0 after the
        // colon.
        list.add(new SettingMenuEntity("检查更新", String.format("当前版本：%s", SystemUtils.getVersionName(MApplication.getAppContext())), true));
        return list;
    }

    /**
     *获取个人信息
     */
    public void getUserInfo(int userId){
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        model.getUserInfo(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // Status 6 is set before the code check, so a response with a non-zero
                            // code leaves the screen at status 6 without binding any login data.
                            mView.bindUiStatus(6);
                            if (responseBean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                // The profile payload is parsed as a LoginEntity, the same type
                                // that bindLoginView receives.
                                LoginEntity mLoginEntity = GsonUtils.getInstance().fromJson(json, LoginEntity.class);
                                mView.bindLoginView(mLoginEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Conversion errors, including an exception thrown from bindLoginView,
                            // fall back to status 3 after status 6 was already sent.
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // hideProgress is called only from OnCompleted, not from this failure
                        // path.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * 获取app版本号
     */
    public void versionUpdate() {
        // No parameters are sent; the response data is converted to AppVersionEntity and passed to
        // the view's versionUpdate.
        model.versionupdate()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            AppVersionEntity entity = GsonUtils.getInstance().fromJson(json, AppVersionEntity.class);
                            // The code field is not checked here; a conversion error is only
                            // logged, and the view then gets no call.
                            mView.versionUpdate(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed version request is ignored, so the view gets no call in this case
                    // either.
                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
