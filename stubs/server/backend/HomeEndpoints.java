/* Part of the backend stand-in: home, goods and auction (see README).
 * Goods stock: 1 on sale, 2 snapped and awaiting payment, 0 sold. Orders go to the "orders" table in
 * the shape of BuyOrderListEntity.DataDTO (order_status 0 = awaiting payment); the user's balance
 * is the user's "money", the paid entry deposit the user's "deposit". */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.StartEndpoints.clock;
import static backend.StartEndpoints.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class HomeEndpoints {


    private HomeEndpoints() {
    }

    /** The goods catalogue with its stock as the app changed it. */
    static Map<Integer, JsonObject> goods(Backend b) {
        return b.store.table("goods", () -> {
            Map<Integer, JsonObject> goods = new LinkedHashMap<>();
            for (JsonElement e : b.seed("goods").getAsJsonArray()) {
                goods.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().deepCopy());
            }
            return goods;
        });
    }

    static List<JsonObject> orders(Backend b) {
        return b.store.table("orders", ArrayList::new);
    }

    static void register(Backend b) {
        Store store = b.store;
        // the area's notices join the seed's, so notice_list and notice_detail (MessageEndpoints) find them
        b.seed("notices").getAsJsonArray().addAll(b.seed("homeNotices").getAsJsonArray());
        b.on("goods_list", r -> ok(page(list(b), r, g -> g.get("zid").getAsInt() == r.getInt("uid", 0))));
        b.on("goods_listk", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword").trim();
            return ok(page(list(b), r, g -> g.get("goodsname").getAsString().contains(keyword)));
        });
        b.on("goods_detail", r -> {
            JsonObject g = goods(b).get(r.getInt("id", 0));
            if (g == null) {
                return fail(1, "商品不存在");
            }
            JsonObject d = item(b, g);
            JsonObject user = store.user(r.user());
            d.add("zong", user == null ? null : user.get("money"));
            int orderId = 0;
            for (JsonObject o : orders(b)) {
                if (o.get("goods_id").getAsInt() == g.get("id").getAsInt() && user != null
                        && o.get("user_id").getAsInt() == r.user()) {
                    orderId = o.get("id").getAsInt();
                }
            }
            d.addProperty("order_id", orderId);
            JsonObject link = new JsonObject();
            link.add("title", g.get("goodsname"));
            link.add("desc", g.get("subtitle"));
            link.addProperty("logo", b.url() + "img/" + g.get("main_thumb").getAsString());
            link.addProperty("linkurl", b.url() + "goods?gid=" + g.get("id").getAsInt());
            d.add("link", link);
            return ok(d);
        });
        // data.code 0: the entry deposit is paid; msg "1" open, "2" deposit needed
        b.on("jianchabaozhengjin", r -> store.withUser(r, user -> {
            JsonObject d = new JsonObject();
            d.addProperty("code", depositPaid(user) ? 0 : 1);
            d.add("deposit", b.seed("settings").getAsJsonObject().get("numdeposit"));
            return ok(depositPaid(user) ? "1" : "2", d);
        }));
        b.on("koumoney", r -> store.withUser(r, user -> {
            return depositPaid(user) || payDeposit(b, user) ? ok("保证金已缴纳", null) : fail(1, "余额不足");
        }));
        b.on("goodscheck", r -> {
            if (r.get("goods_id") == null || r.get("goods_id").trim().isEmpty()) {
                return fail(1, "请选择商品");
            }
            for (String id : r.get("goods_id").split(",")) {
                JsonObject g = id.trim().isEmpty() ? null : goods(b).get(Integer.parseInt(id.trim()));
                if (g == null || g.get("stock").getAsInt() != 1) {
                    return fail(1, "商品已被购买");
                }
            }
            return ok(null);
        });
        // 立即购买: snaps the item; the order waits for payment at checkout. purchase also takes the
        // entry deposit with the first purchase that needs it
        Backend.Endpoint purchase = r -> store.withUser(r, user -> {
            JsonObject g = goods(b).get(r.getInt("goods_id", 0));
            if (g == null || g.get("stock").getAsInt() != 1 || g.get("status").getAsInt() != 1) {
                return fail(1, "商品已被抢拍");
            }
            if ("purchase".equals(r.path) && g.get("is_openzp").getAsInt() == 2 && !depositPaid(user) && !payDeposit(b, user)) {
                return fail(1, "余额不足");
            }
            return ok(order(b, r.user(), g).get("id").getAsInt());
        });
        b.on("newpurchasenew", purchase);
        b.on("purchase", purchase);
        b.on("timecard", r -> ok(timeCards(b).getOrDefault(r.user(), 0)));
        b.on("timecardshiyong", r -> {
            int count = timeCards(b).getOrDefault(r.user(), 0);
            if (count <= 0) {
                return fail(1, "暂无时间卡");
            }
            timeCards(b).put(r.user(), count - 1);
            return ok("使用成功", null);
        });
    }

    static Map<Integer, Integer> timeCards(Backend b) {
        return b.store.table("timecards", () -> {
            Map<Integer, Integer> cards = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : b.seed("timeCards").getAsJsonObject().entrySet()) {
                cards.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt());
            }
            return cards;
        });
    }

    private static boolean depositPaid(JsonObject user) {
        String deposit = Store.str(user, "deposit");
        return deposit != null && !deposit.isEmpty() && new BigDecimal(deposit).signum() > 0;
    }

    /** Takes the entry deposit (settings numdeposit) from the balance; false if it is short. */
    private static boolean payDeposit(Backend b, JsonObject user) {
        String amount = b.seed("settings").getAsJsonObject().get("numdeposit").getAsString();
        BigDecimal money = new BigDecimal(Store.str(user, "money"));
        if (money.compareTo(new BigDecimal(amount)) < 0) {
            return false;
        }
        user.addProperty("money", money.subtract(new BigDecimal(amount)).setScale(2).toPlainString());
        user.addProperty("deposit", amount);
        WalletEndpoints.logBalance(b, user, "缴纳保证金", 3, 9, new BigDecimal(amount), false, "");
        return true;
    }

    /** A new order awaiting payment; the item is held (stock 2) until it is paid. */
    static JsonObject order(Backend b, int userId, JsonObject g) {
        List<JsonObject> orders = orders(b);
        int id = 1;
        for (JsonObject o : orders) {
            id = Math.max(id, o.get("id").getAsInt() + 1);
        }
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("user_id", userId);
        o.add("goods_id", g.get("id"));
        o.add("goods_name", g.get("goodsname"));
        o.addProperty("nums", 1);
        o.addProperty("order_no", "SA" + now + id);
        o.addProperty("order_status", 0);
        o.add("order_price", g.get("turn_price"));
        o.add("turn_price", g.get("turn_price"));
        o.add("main_thumb", g.get("main_thumb"));
        o.add("number", g.get("number"));
        o.add("price", g.get("turn_price"));
        o.add("is_openzp", g.get("is_openzp"));
        o.add("sell_openid", g.get("openid"));
        o.addProperty("endtime", 1800);
        o.addProperty("created_at", time(now));
        o.addProperty("updated_at", time(now));
        orders.add(o);
        g.addProperty("stock", 2);
        return o;
    }

    private static JsonArray list(Backend b) {
        JsonArray list = new JsonArray();
        for (JsonObject g : goods(b).values()) {
            list.add(item(b, g));
        }
        return list;
    }

    /** A goods item with its session's times (today's HH:mm:ss, as the app reads them). */
    private static JsonObject item(Backend b, JsonObject g) {
        JsonObject d = g.deepCopy();
        JsonObject session = StartEndpoints.find(b.seed("sessions"), "id", g.get("zid").getAsString());
        long now = System.currentTimeMillis();
        long start = now + session.get("startInMinutes").getAsLong() * 60000;
        d.addProperty("start_time", clock(start));
        d.addProperty("end_time", clock(start + session.get("minutes").getAsLong() * 60000));
        d.addProperty("current_time", time(now));
        d.add("site", session.get("site"));
        d.add("newtitle", session.get("title"));
        d.add("price", g.get("turn_price"));
        d.add("unique_id", g.get("id"));
        d.addProperty("type", 1);
        d.addProperty("times", 0);
        return d;
    }

    /** One page of the entries that match, in the paged shape the lists read. */
    private static JsonObject page(JsonArray all, Backend.Request r, Predicate<JsonObject> match) {
        JsonArray hits = new JsonArray();
        for (JsonElement e : all) {
            if (match.test(e.getAsJsonObject())) {
                hits.add(e);
            }
        }
        return Store.page(hits, r);
    }
}
