/*
 * Connects registered Java handlers to page script through URL interception. A page call sets the
 * iframe URL, and shouldOverrideUrlLoading responds by evaluating _fetchQueue. dispatchQueue
 * parses the returned JSON array and routes each message by handlerName through messageHandlers. A
 * handler reply goes through JsResponseCallback to sendToPage, which evaluates
 * _handleMessageFromObjC with a responseId the page matches to its stored callback. The script is
 * injected after every page load and on request, and it returns early when a bridge is already
 * present.
 */
package com.norvevia.sellauction.widget.web;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * WebViewJavascriptBridge 的 Android 端：页面加载完（或页面请求 __BRIDGE_LOADED__）时注入一小段 JS，
 * 在页面里提供 window.WebViewJavascriptBridge.callHandler(name, data, responseCallback)。
 * <p>
 * 页面调用 callHandler 时消息先放进 JS 队列，再把隐藏 iframe 的地址设为
 * wvjbscheme://__WVJB_QUEUE_MESSAGE__；shouldOverrideUrlLoading 拦截到这个地址后取出队列，
 * 按 handlerName 交给 registerHandler 注册的 WVJBHandler，处理结果通过 WVJBResponseCallback
 * 回到页面的 responseCallback。也兼容页面用 setupWebViewJavascriptBridge / WVJBCallbacks 或监听
 * WebViewJavascriptBridgeReady 事件的写法。
 * <p>
 * 子类重写 shouldOverrideUrlLoading 或 onPageFinished 时要调用 super。
 */
public class WVJBWebViewClient extends WebViewClient {

    private static final String TAG = "WVJB";

    /**
     * Compared case-insensitively and by prefix, so a trailing "/" or a different letter case
     * still matches.
     */
    private static final String QUEUE_MESSAGE_URL = "wvjbscheme://__WVJB_QUEUE_MESSAGE__";
    private static final String BRIDGE_LOADED_URL = "wvjbscheme://__BRIDGE_LOADED__";
    /** 新版页面脚本使用的地址，WebView 会把 host 转为小写并补上 "/" */
    private static final String HTTPS_QUEUE_MESSAGE_URL = "https://__wvjb_queue_message__";
    private static final String HTTPS_BRIDGE_LOADED_URL = "https://__bridge_loaded__";

    /** 注入页面的桥接脚本，重复注入时直接返回 */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._android){return;}"
            + "var sendQueue=[];var responseCallbacks={};var messageHandlers={};var uniqueId=1;"
            + "var messagingIframe=document.createElement('iframe');"
            + "messagingIframe.style.display='none';"
            + "document.documentElement.appendChild(messagingIframe);"
            + "function doSend(message,responseCallback){"
            + "if(responseCallback){var callbackId='cb_'+(uniqueId++)+'_'+new Date().getTime();"
            + "responseCallbacks[callbackId]=responseCallback;message.callbackId=callbackId;}"
            + "sendQueue.push(message);messagingIframe.src='" + QUEUE_MESSAGE_URL + "';}"
            + "function callHandler(handlerName,data,responseCallback){"
            + "if(arguments.length==2&&typeof data=='function'){responseCallback=data;data=null;}"
            + "doSend({handlerName:handlerName,data:data},responseCallback);}"
            + "function registerHandler(handlerName,handler){messageHandlers[handlerName]=handler;}"
            + "function fetchQueue(){var queue=sendQueue;sendQueue=[];return queue;}"
            + "function handleMessage(messageJSON){var message=JSON.parse(messageJSON);"
            + "var responseCallback=message.responseId&&responseCallbacks[message.responseId];"
            + "if(responseCallback){delete responseCallbacks[message.responseId];"
            + "responseCallback(message.responseData);}}"
            + "var bridge={_android:true,registerHandler:registerHandler,callHandler:callHandler,"
            + "_fetchQueue:fetchQueue,_handleMessageFromObjC:handleMessage,_handleMessageFromJava:handleMessage};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var callbacks=window.WVJBCallbacks;delete window.WVJBCallbacks;"
            + "if(callbacks){for(var i=0;i<callbacks.length;i++){callbacks[i](bridge);}}"
            + "var readyEvent=document.createEvent('Events');"
            + "readyEvent.initEvent('WebViewJavascriptBridgeReady',false,false);"
            + "readyEvent.bridge=bridge;document.dispatchEvent(readyEvent);"
            + "})();";

    protected final WebView webView;
    /**
     * Keyed by handler name; a name with no entry is logged and dropped.
     */
    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    private boolean logging = false;

    @SuppressLint("SetJavaScriptEnabled")
    public WVJBWebViewClient(WebView webView) {
        this.webView = webView;
        // JavaScript must be on for the injected bridge and for every evaluateJavascript call
        // here.
        this.webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * 打印收发的消息（Log tag "WVJB"）
     */
    public void enableLogging() {
        logging = true;
    }

    /**
     * 注册页面可以调用的处理器，同名的会被替换。
     */
    public void registerHandler(String handlerName, WVJBHandler handler) {
        // An empty name or a null handler is ignored without any error.
        if (TextUtils.isEmpty(handlerName) || handler == null) {
            return;
        }
        messageHandlers.put(handlerName, handler);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // API 24 起的 shouldOverrideUrlLoading(WebView, WebResourceRequest) 默认也会调到这里
        if (url != null) {
            String lowerUrl = url.toLowerCase(Locale.ROOT);
            if (lowerUrl.startsWith(QUEUE_MESSAGE_URL.toLowerCase(Locale.ROOT))
                    || lowerUrl.startsWith(HTTPS_QUEUE_MESSAGE_URL)) {
                flushMessageQueue();
                // Returning true stops the WebView from trying to load the custom URL itself.
                return true;
            }
            if (lowerUrl.startsWith(BRIDGE_LOADED_URL.toLowerCase(Locale.ROOT))
                    || lowerUrl.startsWith(HTTPS_BRIDGE_LOADED_URL)) {
                injectBridge();
                return true;
            }
        }
        // All other URLs keep the default loading behavior.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every page finish; the script's _android check makes repeat injections no-ops
        // on the same page.
        injectBridge();
    }

    private void injectBridge() {
        log("INJECT", webView.getUrl());
        webView.evaluateJavascript(BRIDGE_JS, null);
    }

    /**
     * 取出页面队列里的消息并分发
     */
    private void flushMessageQueue() {
        // The evaluateJavascript result arrives as JSON text of the returned array, for example
        // "[]" when the queue is empty.
        webView.evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", this::dispatchQueue);
    }

    private void dispatchQueue(String queueJson) {
        // evaluateJavascript yields the text null when the script returns nothing or fails, for
        // example when no bridge is present.
        if (TextUtils.isEmpty(queueJson) || "null".equals(queueJson)) {
            return;
        }
        JSONArray messages;
        try {
            messages = new JSONArray(queueJson);
        } catch (JSONException e) {
            Log.e(TAG, "bad message queue: " + queueJson, e);
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            // Entries that are not JSON objects are skipped without affecting the rest of the
            // queue.
            JSONObject message = messages.optJSONObject(i);
            if (message != null) {
                dispatchMessage(message);
            }
        }
    }

    private void dispatchMessage(JSONObject message) {
        log("RCVD", message.toString());
        // A missing handlerName becomes "", which matches no handler because registerHandler
        // rejects empty names.
        String handlerName = message.optString("handlerName");
        WVJBHandler handler = messageHandlers.get(handlerName);
        if (handler == null) {
            Log.e(TAG, "no handler registered for \"" + handlerName + "\"");
            return;
        }
        Object data = message.opt("data");
        // JSON null is turned into Java null, as WVJBHandler documents.
        if (data == JSONObject.NULL) {
            data = null;
        }
        String callbackId = message.optString("callbackId");
        // Without a callbackId the handler still gets a callback, which only logs, so it can
        // always reply without a null check.
        WVJBResponseCallback responseCallback = TextUtils.isEmpty(callbackId)
                ? responseData -> log("NO CALLBACK", handlerName)
                : new JsResponseCallback(callbackId);
        try {
            // Called on the thread that delivers the evaluateJavascript result.
            handler.request(data, responseCallback);
        } catch (RuntimeException e) {
            // 页面传来的数据不可信，处理器出错不能让页面桥接失效
            Log.e(TAG, "handler \"" + handlerName + "\" failed", e);
        }
    }

    /**
     * 把消息交给页面的 WebViewJavascriptBridge._handleMessageFromObjC
     */
    private void sendToPage(JSONObject message) {
        String json = message.toString();
        log("SEND", json);
        // 作为 JS 字符串传入，页面里再 JSON.parse；U+2028/U+2029 在旧的 JS 引擎里不能出现在字符串中
        String quoted = JSONObject.quote(json).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        // The quoted JSON is passed as a string literal that the page parses with JSON.parse.
        final String script = "WebViewJavascriptBridge._handleMessageFromObjC(" + quoted + ");";
        // evaluateJavascript must run on the main thread, so calls from other threads are posted
        // to the view.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.post(() -> webView.evaluateJavascript(script, null));
        }
    }

    private void log(String action, String text) {
        if (!logging) {
            return;
        }
        String content = text == null ? "null" : text;
        // Long entries are cut to 500 characters plus " [...]".
        if (content.length() > 500) {
            content = content.substring(0, 500) + " [...]";
        }
        Log.i(TAG, action + ": " + content);
    }

    /**
     * 回复页面某次 callHandler 的回调
     */
    private class JsResponseCallback implements WVJBResponseCallback {

        private final String callbackId;

        JsResponseCallback(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void callback(Object data) {
            JSONObject message = new JSONObject();
            try {
                // responseId carries the page's callbackId, which handleMessage uses to find and
                // remove the waiting callback.
                message.put("responseId", callbackId);
                // wrap converts maps, collections and arrays to JSON types and returns null for
                // types it cannot convert, which are then sent as JSON null.
                Object wrapped = data == null ? JSONObject.NULL : JSONObject.wrap(data);
                message.put("responseData", wrapped == null ? JSONObject.NULL : wrapped);
            } catch (JSONException e) {
                Log.e(TAG, "bad response data for " + callbackId, e);
                return;
            }
            sendToPage(message);
        }
    }
}
