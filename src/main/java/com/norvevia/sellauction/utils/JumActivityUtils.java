/*
 * Routes users to screens through ARouter. jumActivity gates an action on a cached user and a
 * non-zero stored userId and sends the user to the login page otherwise. handleMessage parses a
 * push or chat payload and tries a route path, then a link, then a message id, then falls back to
 * the notification list. Its helpers turn JSON values into text so that numbers and nested objects
 * survive as query parameters or extras. An exception while routing is printed rather than
 * propagated.
 */
package com.norvevia.sellauction.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.model.UserInfoManager;

import java.util.Map;

/**
 * 页面跳转前的登录检查，以及推送 / 微信消息里带的跳转
 */
public class JumActivityUtils {

    private static final String LOGIN_PATH = "/mine/LoginAndRegisteredActivity";
    private static final String WEB_PATH = "/web/WebActivity";
    private static final String WEB_CONTENT_PATH = "/web/WebContentActivity";
    private static final String MESSAGE_DETAILS_PATH = "/message/MessageDetailsActivity";
    private static final String MESSAGE_LIST_PATH = "/message/MessageNotificationListActivity";

    private JumActivityUtils() {
    }

    /**
     * 登录检查：有缓存用户且本地 userId 不为 0 时返回 true；
     * 否则打开登录页（page = 1）并返回 false，调用方直接 return 即可。
     */
    public static boolean jumActivity(Context context) {
        if (UserInfoManager.getUser() != null && SharedPreferencesHelper.getInstance().getInt("userId", 0) != 0) {
            return true;
        }
        ARouter.getInstance().build(LOGIN_PATH).withInt("page", 1).navigation(context);
        return false;
    }

    /**
     * 处理推送通知（JPush notificationExtras）或微信消息（messageExt）带来的数据，打开它指定的页面。
     * data 一般是 JSON 对象，按下面的顺序取第一个能用的：
     * <ul>
     * <li>"path"：ARouter 路径（以 / 开头），其余字段作为参数，按目标页 @Autowired 字段的类型转换，
     * 如 {"path":"/order/EarlyGoodDetailsActivity","id":"12"}；</li>
     * <li>"jumpLink" / "link" / "url"：http(s) 链接用 WebActivity 打开（标题取 "title"，默认“详情”），
     * 其他内容交给 WebContentActivity（与首页 banner 相同）；</li>
     * <li>"id"：打开该条消息详情；</li>
     * <li>都没有：打开消息通知列表。</li>
     * </ul>
     * 不是 JSON 时：http(s) 链接按网页打开，以 / 开头按路径打开，其他忽略。空内容不处理。
     */
    public static void handleMessage(String data) {
        // The second check rejects whitespace-only data, which TextUtils.isEmpty alone lets
        // through.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(data.trim())) {
            return;
        }
        String text = data.trim();
        JsonObject json = null;
        // Anything that fails to parse or is not an object, such as a bare URL or a JSON array,
        // leaves json null and is handled as plain text below.
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element != null && element.isJsonObject()) {
                json = element.getAsJsonObject();
            }
        } catch (Exception e) {
            json = null;
        }
        try {
            if (json == null) {
                if (isHttp(text)) {
                    openWeb("详情", text);
                } else if (text.startsWith("/")) {
                    // A plain-text path is opened with no parameters.
                    ARouter.getInstance().build(text).navigation();
                }
                return;
            }
            String path = getString(json, "path");
            // A path that does not start with '/' is ignored, and the payload falls through to the
            // link keys.
            if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
                ARouter.getInstance().build(buildUri(path, json)).navigation();
                return;
            }
            // Keys are tried in the order jumpLink, link, url; the first non-empty one wins even
            // if a later one is also set.
            String link = getString(json, "jumpLink");
            if (TextUtils.isEmpty(link)) {
                link = getString(json, "link");
            }
            if (TextUtils.isEmpty(link)) {
                link = getString(json, "url");
            }
            if (!TextUtils.isEmpty(link)) {
                if (isHttp(link)) {
                    String title = getString(json, "title");
                    openWeb(TextUtils.isEmpty(title) ? "详情" : title, link);
                } else {
                    // A non-http link is passed on as the jumpLink extra, which WebContentActivity
                    // treats as a notice id or as rich text.
                    ARouter.getInstance().build(WEB_CONTENT_PATH).withString("jumpLink", link).navigation();
                }
                return;
            }
            String id = getString(json, "id");
            if (!TextUtils.isEmpty(id)) {
                // Going through double accepts both "12" and "12.0"; a non-numeric id throws and
                // is caught below, so nothing opens.
                ARouter.getInstance().build(MESSAGE_DETAILS_PATH).withInt("id", (int) Double.parseDouble(id)).navigation();
                return;
            }
            ARouter.getInstance().build(MESSAGE_LIST_PATH).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void openWeb(String title, String link) {
        ARouter.getInstance().build(WEB_PATH)
                .withString("title", title)
                .withString("link", link)
                .navigation();
    }

    /**
     * 路径加上其余字段作为查询参数。ARouter 按 Uri 跳转时会把查询参数按目标页 @Autowired 字段的类型
     * （int、long、boolean、String、对象 …）转换后放进 Intent。
     */
    private static Uri buildUri(String path, JsonObject json) {
        Uri.Builder builder = new Uri.Builder().scheme("sellauction").authority("push").path(path);
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if ("path".equals(entry.getKey())) {
                continue;
            }
            String value = toText(entry.getValue());
            // JSON null members are skipped instead of becoming the text "null".
            if (value != null) {
                builder.appendQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    private static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null ? null : toText(element);
    }

    private static String toText(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            if (element.getAsJsonPrimitive().isNumber()) {
                // 整数不带 “.0”
                double number = element.getAsDouble();
                // A whole number below 1e15 in magnitude prints without a fraction, e.g. 12.0
                // gives "12". A fractional or larger value such as 1.5 keeps getAsString's form.
                // The bound stays well inside the range where a double holds every integer
                // exactly.
                if (number == Math.rint(number) && !Double.isInfinite(number) && Math.abs(number) < 1e15) {
                    return String.valueOf((long) number);
                }
            }
            return element.getAsString();
        }
        // 对象、数组原样转成 JSON 文本，目标页用 SerializationService 解析
        return element.toString();
    }

    private static boolean isHttp(String text) {
        return text.startsWith("http://") || text.startsWith("https://");
    }
}
