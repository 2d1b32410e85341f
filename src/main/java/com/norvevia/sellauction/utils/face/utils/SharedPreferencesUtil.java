/*
 * Reads settings from the private face_setting preferences file, choosing the typed getter from
 * the runtime type of the default value.
 */
package com.norvevia.sellauction.utils.face.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 人脸采集设置的本地存储（如 "quality_save" 质量等级）
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "face_setting";
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        // The application context is used, so the helper keeps no reference to an Activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按默认值的类型读取；没有这个键时返回默认值
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        // The stored value must have the same type as the default, because the typed getters throw
        // ClassCastException otherwise.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        }
        // A null default, or a default of another type, falls back to the raw stored value, which
        // may be of any type.
        Object value = sp.getAll().get(key);
        return value == null ? defaultObject : value;
    }
}
