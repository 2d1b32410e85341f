/* Part of the backend stand-in: the endpoints the app's start and its four tabs load. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class StartEndpoints {

    private StartEndpoints() {
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** A session time as the app reads it: HH:mm:ss of today (the app joins it to the day of
     * current_time), kept within today. */
    static String clock(long millis) {
        String day = time(System.currentTimeMillis()).substring(0, 11);
        String t = time(millis);
        return t.startsWith(day) ? t.substring(11) : millis < System.currentTimeMillis() ? "00:00:00" : "23:59:59";
    }

    /** The seed entry of a list whose key field has the given value, or null. */
    static JsonObject find(JsonElement list, String key, String value) {
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    static void register(Backend b) {
        Store store = b.store;
        b.on("getcontentimgnew", r -> ok(b.seed("guideImages")));
        // 安装包给本机上的完整地址，DownloadAppService 按原样打开
        b.on("versionupdate", r -> {
            JsonObject v = b.seed("version").getAsJsonObject().deepCopy();
            v.addProperty("android", b.url() + Store.str(v, "android"));
            return ok(v);
        });
        b.on("datetime", r -> ok(time(System.currentTimeMillis())));
        b.on("settings", r -> ok(b.seed("settings")));
        b.on("getUserInfoapp", r -> {
            JsonObject user = store.entity(r.user());
            return user == null ? fail(101, "请先登录") : ok(user);
        });
        b.on("getNewbanner", r -> ok(b.seed("banners")));
        // 首页定制：未登录时的登录提示取其中的 detail
        b.on("otherindex", r -> {
            JsonObject o = new JsonObject();
            o.add("detail", b.seed("homeDetail"));
            return ok(o);
        });
        // 场次的开始、结束时间按现在推算，倒计时总是有意义
        b.on("newgoods", r -> {
            long now = System.currentTimeMillis();
            JsonArray sessions = new JsonArray();
            for (JsonElement e : b.seed("sessions").getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                long start = now + s.get("startInMinutes").getAsLong() * 60000;
                JsonObject o = new JsonObject();
                for (String key : new String[]{"id", "title", "code", "site", "tishi", "author"}) {
                    o.add(key, s.get(key));
                }
                o.addProperty("start_time", clock(start));
                o.addProperty("end_time", clock(start + s.get("minutes").getAsLong() * 60000));
                o.addProperty("current_time", time(now));
                o.addProperty("is_face", 0);
                // 第一件在 goodsone（位置 1），其余从位置 2 起排在 goodslist
                JsonArray row = new JsonArray();
                JsonArray list = s.get("goods").getAsJsonArray();
                for (int i = 0; i < list.size(); i++) {
                    JsonObject goods = list.get(i).getAsJsonObject().deepCopy();
                    goods.addProperty("site", i + 1);
                    if (i == 0) {
                        o.add("goodsone", goods);
                    } else {
                        row.add(goods);
                    }
                }
                JsonArray pages = new JsonArray();
                pages.add(row);
                o.add("goodslist", pages);
                sessions.add(o);
            }
            return ok(sessions);
        });
        Backend.Endpoint agreement = r -> {
            JsonObject a = find(b.seed("agreements"), "type", String.valueOf(r.getInt("type", 0)));
            return a == null ? fail(1, "协议不存在") : ok(a);
        };
        b.on("detaillist", agreement);
        b.on("xieyi", agreement);
        // 永久额度为会员等级的拍卖额度；临时额度由提额卡得来（employcard），endtime 为剩余天数
        b.on("temporarys", r -> store.withUser(r, user -> {
            int vip = user.has("is_vip") ? user.get("is_vip").getAsInt() : 0;
            long left = user.has("temporary_end") ? user.get("temporary_end").getAsLong() - System.currentTimeMillis() : 0;
            JsonObject t = new JsonObject();
            t.addProperty("money", left > 0 ? Store.str(user, "temporary") : "0.00");
            t.addProperty("isedu", left > 0 ? 1 : 0);
            t.addProperty("endtime", left > 0 ? (left + 86399999) / 86400000 : 0);
            t.addProperty("zong", vip > 0 ? b.seed("memberLevels").getAsJsonObject().getAsJsonArray("data")
                    .get(vip - 1).getAsJsonObject().get("pedu").getAsString() : "0.00");
            return ok(t);
        }));
        // 提货订单的角标：已申请提货、还没收货的订单数
        b.on("rednum", r -> store.withUser(r, user -> {
            JsonObject n = new JsonObject();
            n.addProperty("tihuo", OrderEndpoints.all(b).stream().filter(o -> o.get("user_id").getAsInt() == r.user()
                    && "pickup".equals(Store.str(o, "stage")) && o.get("order_status").getAsInt() < 4).count());
            return ok(n);
        }));
    }
}
