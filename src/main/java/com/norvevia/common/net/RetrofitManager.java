/*
 * Builds one lazily created Retrofit ApiService over an OkHttp client with fixed timeouts. Its
 * interceptor rewrites each request's URL through NetUtils.redirect and attaches the stored user
 * id. Callers go through getSingleton and then Apiservice. The base URL is read only once, when
 * the singleton is built.
 */
package com.norvevia.common.net;

import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * The field is volatile so that the double-checked locking in getSingleton never publishes a
     * partly built instance.
     */
    private static volatile RetrofitManager singleton;
    private final ApiService apiService;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = NetUtils.redirect(request.url());
                    Request.Builder builder = request.newBuilder().url(url);
                    // 登录用户：没有带参数的接口由服务器按这个头识别用户
                    int userId = SharedPreferencesHelper.getInstance().getInt("userId", 0);
                    // userId is read on every request, so a login or logout takes effect without
                    // rebuilding the client. A value of 0 sends no header at all.
                    if (userId != 0) {
                        // header replaces any userId header the caller already set instead of
                        // adding a second one.
                        builder.header("userId", String.valueOf(userId));
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(NetUtils.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static RetrofitManager getSingleton() {
        if (singleton == null) {
            synchronized (RetrofitManager.class) {
                if (singleton == null) {
                    singleton = new RetrofitManager();
                }
            }
        }
        return singleton;
    }

    public ApiService Apiservice() {
        return apiService;
    }
}
