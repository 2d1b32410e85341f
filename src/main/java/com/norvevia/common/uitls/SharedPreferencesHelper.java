/*
 * Lazily opens one private preferences file and offers typed reads plus a put that picks the type
 * from the value. Writes are committed with apply.
 */
package com.norvevia.common.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvevia.common.base.BaseApplication;

/**
 * 本地配置（用户 id、首次启动、缓存时间 …）
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "share_data";
    private static SharedPreferencesHelper instance;
    private final SharedPreferences sp;

    private SharedPreferencesHelper(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * BaseApplication.onCreate must have run first, because the context comes from its static
     * field.
     */
    public static synchronized SharedPreferencesHelper getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesHelper(BaseApplication.getAppContext());
        }
        return instance;
    }

    /**
     * 按值的类型保存
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // The boxed type of the value decides the stored type, and reads must use that same type.
        // For example, storing 5L under userId makes getInt throw ClassCastException.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored as their toString, so a Double 1.5 reads back through
            // getString as "1.5". A null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a get that follows
        // already sees the new value.
        editor.apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
