package com.norvevia.sellauction.widget.web;

/**
 * 处理页面通过 WebViewJavascriptBridge.callHandler(name, data, callback) 发来的消息，
 * 用 WVJBWebViewClient.registerHandler(name, handler) 注册。在主线程回调。
 */
public interface WVJBHandler {

    /**
     * @param data     页面传来的数据：JSONObject、JSONArray、String、Number、Boolean，没有数据时为 null
     * @param callback 回复页面的回调；页面没有传回调函数时调用它也没有效果
     */
    void request(Object data, WVJBResponseCallback callback);
}
