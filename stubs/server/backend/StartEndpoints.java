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
        b.on("versionupdate", r -> ok(b.seed("version")));
        b.on("datetime", r -> ok(time(System.currentTimeMillis())));
        b.on("settings", r -> ok(b.seed("settings")));
        b.on("getUserInfoapp", r -> {
            JsonObject user = store.user(r.user());
            if (user == null) {
                return fail(101, "请先登录");
            }
            // the app reads the wallet balance ("money") as "balance"
            JsonObject u = user.deepCopy();
            u.add("balance", user.get("money"));
            return ok(u);
        });
        b.on("getNewbanner", r -> ok(b.seed("banners")));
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
                o.addProperty("start_time", time(start));
                o.addProperty("end_time", time(start + s.get("minutes").getAsLong() * 60000));
                o.addProperty("current_time", time(now));
                o.addProperty("is_face", 0);
                JsonArray row = new JsonArray();
                for (JsonElement g : s.get("goods").getAsJsonArray()) {
                    JsonObject goods = g.getAsJsonObject().deepCopy();
                    goods.addProperty("site", s.get("site").getAsInt());
                    row.add(goods);
                }
                JsonArray pages = new JsonArray();
                pages.add(row);
                o.add("goodslist", pages);
                o.add("goodsone", row.get(0));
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
        b.on("notice_detail", r -> {
            JsonObject n = find(b.seed("notices"), "id", String.valueOf(r.getInt("id", 0)));
            return n == null ? fail(1, "公告不存在") : ok(n);
        });
        b.on("quanyi", r -> ok(b.seed("rightsCards")));
        b.on("temporarys", r -> {
            JsonObject t = new JsonObject();
            t.addProperty("money", "0.00");
            t.addProperty("isedu", 0);
            t.addProperty("endtime", 0);
            t.addProperty("zong", "0.00");
            return ok(t);
        });
        b.on("rednum", r -> ok(new JsonObject()));
        b.on("sharelist", r -> {
            JsonObject user = store.user(r.user());
            if (user == null) {
                return fail(101, "请先登录");
            }
            JsonObject s = new JsonObject();
            s.add("commission", user.get("commission"));
            s.add("success_commission", user.get("success_commission"));
            s.add("invitation_code", user.get("code"));
            s.addProperty("invitation_url", b.url() + "invite?code=" + Store.str(user, "code"));
            long invited = store.users.values().stream()
                    .filter(u -> Store.str(user, "code").equals(Store.str(u, "top_code"))).count();
            s.addProperty("person_num", String.valueOf(invited));
            return ok(s);
        });
    }
}
