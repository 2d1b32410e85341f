/*
 * Lets ARouter convert objects to and from JSON by handing each call to the shared GsonUtils
 * instance, and init needs no setup. The Type overload lets callers parse generic types such as
 * lists.
 */
package com.norvevia.sellauction.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.norvevia.common.uitls.GsonUtils;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return GsonUtils.getInstance().fromJson(text,clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return GsonUtils.getInstance().toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return GsonUtils.getInstance().fromJson(input,clazz);
    }
}
