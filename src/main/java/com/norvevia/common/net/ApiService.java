/*
 * Declares the app's HTTP calls for Retrofit. Each call takes its target address per call through
 * @Url, and sends its parameters as a body, as query parameters or not at all. Every call returns
 * a Flowable, and all but the streaming download parse the reply into ResponseBean.
 */
package com.norvevia.common.net;

import com.norvevia.common.bean.ResponseBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {


    @POST
    Flowable<ResponseBean> sendObjectPost(@Url String url, @Body Map<String, Object> map);

    @POST
    Flowable<ResponseBean> sendPost(@Url String url);

    @POST
    Flowable<ResponseBean> sendPost(@Url String url, @Body Map<String, String> map);

    @GET
    Flowable<ResponseBean> sendGet(@Url String url);

    @GET
    Flowable<ResponseBean> sendGet(@Url String url, @QueryMap Map<String, String> map);

    @POST
    Flowable<ResponseBean> sendPost(@Url String url, @Body RequestBody body);

    @GET
    @Streaming
    Flowable<ResponseBody> sendStreaming(@Url String url);
}
