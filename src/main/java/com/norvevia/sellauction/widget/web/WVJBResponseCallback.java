package com.norvevia.sellauction.widget.web;

/**
 * 把处理结果回复给页面的 callHandler 回调函数，可以在任意线程调用，最多调用一次。
 */
public interface WVJBResponseCallback {

    /**
     * @param data 回复的数据：JSONObject、JSONArray、Map、Collection、String、数字、Boolean 或 null
     */
    void callback(Object data);
}
