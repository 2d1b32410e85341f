/*
 * Supports the main screen by building the fixed bottom tab list and running three requests whose
 * results go to process-wide holders rather than to the view. A cached user with a stored userId
 * triggers a profile refresh, which registers the push alias and updates UserInfoManager. System
 * settings are stored through UserInfoManager.updateSetting. The server time is written to
 * MApplication.dateTime before MApplication.dateTimeSuccess is called. Every subscription is bound
 * to the activity's DESTROY event, and only systemSetting's OnFail reports status 3 to the view;
 * other failures are printed or ignored.
 */
package com.norvevia.sellauction.presenter;

import cn.jpush.android.api.JPushInterface;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.HomeMenuEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.SystemSettingEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.IMainActivityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MainActivityPresenter implements IBasePresenter {
    SellModel model;
    IMainActivityView mView;

    public MainActivityPresenter(IMainActivityView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * Builds a new list on each call with four tabs in display order. All four share the #959595
     * unselected and #8C6F4A selected text colours; only the tag, label and the two drawables
     * differ.
     */
    public List<HomeMenuEntity> getMenuList() {
        List<HomeMenuEntity> list = new ArrayList<>();

        HomeMenuEntity entity = new HomeMenuEntity();
        entity.fragmentTag = "tab_home";
        entity.textColor = "#959595";
        entity.textSelectColor = "#8C6F4A";
        entity.name = "首页";
        entity.img = R.drawable.icon_tab_home_un;
        entity.selectImg = R.drawable.icon_tab_home;
        list.add(entity);

        // The one variable is reused per tab, so a fresh HomeMenuEntity must be created before
        // filling it; otherwise the list would hold the same object four times.
        entity = new HomeMenuEntity();
        entity.fragmentTag = "tab_share_rewards";
        entity.textColor = "#959595";
        entity.textSelectColor = "#8C6F4A";
        entity.name = "奖励";
        entity.img = R.drawable.icon_tab_share_rewards_un;
        entity.selectImg = R.drawable.icon_tab_share_rewards;
        list.add(entity);

        entity = new HomeMenuEntity();
        entity.fragmentTag = "tab_rights_center";
        entity.textColor = "#959595";
        entity.textSelectColor = "#8C6F4A";
        entity.name = "权益";
        entity.img = R.drawable.icon_tab_rights_center_un;
        entity.selectImg = R.drawable.icon_tab_rights_center;
        list.add(entity);

        entity = new HomeMenuEntity();
        entity.fragmentTag = "tab_personal_center";
        entity.textColor = "#959595";
        entity.textSelectColor = "#8C6F4A";
        entity.name = "我的";
        entity.img = R.drawable.icon_tab_personal_center_un;
        entity.selectImg = R.drawable.icon_tab_personal_center;
        list.add(entity);

        return list;
    }

    /**
     * Both a cached user object and a nonzero stored userId are required. Because 0 is passed as
     * the default, a missing "userId" key counts as not logged in, and no request is made even if
     * a user object is cached.
     */
    public void checkLogin() {
        if (UserInfoManager.getUser() != null && SharedPreferencesHelper.getInstance().getInt("userId", 0) != 0) {
            getUserInfo(UserInfoManager.getUser().id);
        }
    }

    /**
     * jpush 设置别名
     */
    public void getUserInfo(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(id));
        // The user id is sent as a decimal string under "userId", and the reply is handled only
        // while the activity is alive.
        model.getUserInfo(params).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    if (responseBean.code == 0) {
                        // Only code 0 is handled, and any other code leaves the cached user
                        // untouched. The parsed id goes to JPush as the int sequence and, as a
                        // string, as the alias, and then the entity replaces the cached user.
                        String s = GsonUtils.getInstance().toJson(responseBean.data);
                        LoginEntity entity = GsonUtils.getInstance().fromJson(s, LoginEntity.class);
                        JPushInterface.setAlias(MApplication.getAppContext(), entity.id, String.valueOf(entity.id));
                        UserInfoManager.updateUser(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network or API failures are ignored, so the previously cached user stays in place.
            @Override
            public void OnFail(ApiException e) {
            }

            @Override
            public void OnCompleted() {
            }
        });
    }

    /**
     * Any reply reaching OnSuccess is parsed without checking code. Parse errors are only printed,
     * while an ApiException sets status 3 on the view.
     */
    public void systemSetting() {
        model.systemSettings().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    String s = GsonUtils.getInstance().toJson(responseBean.data);
                    SystemSettingEntity entity = GsonUtils.getInstance().fromJson(s, SystemSettingEntity.class);
                    UserInfoManager.updateSetting(entity);
                } catch (Exception e) {
                    e.printStackTrace();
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

    public void getDateTime() {
        model.getDatetime().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    // The whole ResponseBean is serialized, not just data, so the value is read
                    // back from its "data" key. getString throws if that key is absent; the
                    // exception is caught, and dateTimeSuccess is then not called.
                    String s = GsonUtils.getInstance().toJson(responseBean);
                    JSONObject jsonObject = new JSONObject(s);
                    MApplication.dateTime = jsonObject.getString("data");
                    // dateTimeSuccess runs only after dateTime is assigned, so whatever it
                    // triggers can read the new value.
                    MApplication.dateTimeSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
            }

            @Override
            public void OnCompleted() {
            }
        });
    }
}
