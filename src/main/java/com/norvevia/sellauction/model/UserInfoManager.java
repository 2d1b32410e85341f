/*
 * Keeps the current login entity and system settings in static fields and mirrors each to
 * SharedPreferences as JSON, under the keys "user" and "setting". getInstance() returns null until
 * initInstance() has run. initInstance() also queues a message whose handler reloads the user from
 * storage. The getters return the cached object when present, fall back to parsing storage, and
 * otherwise return a fresh empty entity. The update methods write memory first and storage second,
 * and ignore null.
 */
package com.norvevia.sellauction.model;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.norvevia.common.helper.WeakHandler;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.SystemSettingEntity;

public class UserInfoManager {
    private static final String LOGIN_INFO = "user";
    private static final String SETTING_INFO = "setting";
    private static UserInfoManager instance;
    /**
     * Starts as an empty entity rather than null, so getUser() returns this empty object until
     * setLocalUser() replaces it or clearUser() sets it to null.
     */
    private static LoginEntity user = new LoginEntity();
    private static SystemSettingEntity settingEntity = null;
    /**
     * The callback ignores the message contents; any message it receives triggers a reload of the
     * stored user.
     */
    private static WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            setLocalUser();
            return false;
        }
    });

    private UserInfoManager() {
    }

    /**
     * There is no lazy creation here, so callers before initInstance() get null.
     */
    public synchronized static UserInfoManager getInstance() {
        return instance;
    }

    public static void initInstance() {
        if (instance == null) instance = new UserInfoManager();
        // Each call queues another reload, even when the instance already exists, so the stored
        // user is read through the handler rather than inline.
        handler.sendEmptyMessage(0);//第一次加载数据
    }

    private static void setLocalUser() {
        String data = SharedPreferencesHelper.getInstance().getString(LOGIN_INFO, "");
        // A missing or empty stored string leaves the current in-memory user unchanged.
        if (data != null && data.length() > 0)
            user = GsonUtils.getInstance().fromJson(data, LoginEntity.class);
    }
    public static boolean isLogin() {
        // Logged in means the user has a non-empty authMobile, so the empty entity returned when
        // nothing is stored counts as logged out.
        return getUser() != null && !TextUtils.isEmpty(getUser().authMobile);
    }
    public synchronized static void updateUser(LoginEntity entity) {
        //先更新内存
        if (entity != null) {
            user = entity;
            //更新硬盘
            String info = GsonUtils.getInstance().toJson(user);
            SharedPreferencesHelper.getInstance().put(LOGIN_INFO, info);
        }
    }

    public synchronized static void clearUser() {
        // After this, getUser() reads storage, finds the empty string and returns a new empty
        // entity each time without caching it.
        user = null;
        SharedPreferencesHelper.getInstance().put(LOGIN_INFO, "");
    }

    public synchronized static LoginEntity getUser() {
        if (user != null)
            return user;
        String data = SharedPreferencesHelper.getInstance().getString(LOGIN_INFO, "");
        if (data != null && data.length() > 0)
            return user = GsonUtils.getInstance().fromJson(data, LoginEntity.class);
        // This fallback object is not cached, so changes made to it are lost on the next call.
        return new LoginEntity();
    }

    public synchronized static void updateSetting(SystemSettingEntity entity) {
        //先更新内存
        if (entity != null) {
            settingEntity = entity;
            //更新硬盘
            String info = GsonUtils.getInstance().toJson(settingEntity);
            SharedPreferencesHelper.getInstance().put(SETTING_INFO, info);
        }
    }

    public synchronized static SystemSettingEntity getSetting() {
        // The in-memory setting is returned once it has been loaded from storage or set by
        // updateSetting.
        if (settingEntity != null) {
            return settingEntity;
        }
        String data = SharedPreferencesHelper.getInstance().getString(SETTING_INFO, "");
        if (data != null && data.length() > 0)
            return settingEntity = GsonUtils.getInstance().fromJson(data, SystemSettingEntity.class);
        // As in getUser(), the empty fallback is rebuilt on every call while nothing is stored.
        return new SystemSettingEntity();
    }
}
