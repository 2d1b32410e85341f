/* Part of the backend stand-in: the points mall (see README): goods by category, each
 * user's cart (Store table "integralCart") and the points orders (Store table "mallOrders", which
 * the address area's order address change writes too). Paying takes the user's points
 * ("integral", recorded in the points history) and the cash part from the balance ("money"),
 * checked by the payment password (the user's "paypasswd": the hash the app sends) or an SMS code. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

final class MallEndpoints {


    private MallEndpoints() {
    }

    /** Points orders by id, seeded from "mallOrders"; an unpaid one is payable payInMinutes from now. */
    static Map<Integer, JsonObject> orders(Backend b) {
        return b.store.table("mallOrders", () -> {
            Map<Integer, JsonObject> m = new HashMap<>();
            for (JsonElement e : b.seed("mallOrders").getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (o.has("payInMinutes")) {
                    o.addProperty("paydeadline", System.currentTimeMillis() + o.remove("payInMinutes").getAsLong() * 60000);
                }
                m.put(o.get("id").getAsInt(), o);
            }
            return m;
        });
    }

    /** A user's cart lines {id, goods_id, count}, seeded from "integralCart". */
    private static List<JsonObject> cart(Backend b, int user) {
        Map<Integer, List<JsonObject>> all = b.store.table("integralCart", () -> {
            Map<Integer, List<JsonObject>> m = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : b.seed("integralCart").getAsJsonObject().entrySet()) {
                List<JsonObject> lines = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(l -> lines.add(l.getAsJsonObject().deepCopy()));
                m.put(Integer.valueOf(e.getKey()), lines);
            }
            return m;
        });
        return all.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private static JsonObject goods(Backend b, int id) {
        return StartEndpoints.find(b.seed("integralGoods"), "id", String.valueOf(id));
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        return list.stream().filter(o -> o.get("id").getAsString().equals(id.trim())).findFirst().orElse(null);
    }

    /** An order line of a goods item (the shape of IntegralGoodsListEntity). */
    private static JsonObject line(JsonObject g, int total) {
        JsonObject l = new JsonObject();
        l.add("goods_id", g.get("id"));
        for (String key : new String[]{"title", "main_thumb", "number", "marketprice", "integral"}) {
            l.add(key, g.get(key));
        }
        l.addProperty("total", total);
        return l;
    }

    /** The lines of cart lines "3,7" (fromCart) or of one goods item with total; null if one is gone. */
    private static JsonArray lines(Backend b, int user, String ids, boolean fromCart, int total) {
        JsonArray lines = new JsonArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject c = fromCart ? byId(cart(b, user), id) : null;
            JsonObject g = fromCart ? (c == null ? null : goods(b, c.get("goods_id").getAsInt()))
                    : goods(b, Integer.parseInt(id.trim()));
            if (g == null) {
                return null;
            }
            lines.add(line(g, fromCart ? c.get("count").getAsInt() : Math.max(1, total)));
        }
        return lines.size() == 0 ? null : lines;
    }

    /** An order's totals from its lines: allintegral, allprice, count. */
    private static JsonObject priced(JsonArray lines) {
        BigDecimal points = BigDecimal.ZERO;
        BigDecimal cash = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            BigDecimal n = BigDecimal.valueOf(l.get("total").getAsInt());
            points = points.add(new BigDecimal(Store.str(l, "integral")).multiply(n));
            cash = cash.add(new BigDecimal(Store.str(l, "marketprice")).multiply(n));
            count += l.get("total").getAsInt();
        }
        JsonObject o = new JsonObject();
        o.addProperty("allintegral", points.setScale(0, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("allprice", cash.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("count", count);
        o.add("goods", lines);
        return o;
    }

    private static JsonObject order(Backend b, Backend.Request r, String key) {
        JsonObject o = orders(b).get(r.getInt(key, 0));
        return o == null || o.get("uid").getAsInt() != r.user() ? null : o;
    }

    /** Checks the password (ispwd 1) or SMS code (2), then takes the points and the cash part. */
    private static Backend.Reply pay(Backend b, JsonObject user, Backend.Request r, JsonObject order) {
        boolean sms = "2".equals(r.get("ispwd"));
        String code = r.get("code");
        // the payment screen (PaymentMethodActivity) pays from the balance with neither code
        boolean screen = !sms && code == null && "7".equals(r.get("paytype"));
        if (!screen && (sms ? !b.store.checkCode(Store.str(user, "auth_mobile"), code)
                : code == null || !code.equals(Store.str(user, "paypasswd")))) {
            return fail(2, sms ? "验证码错误" : "支付密码错误");
        }
        BigDecimal points = new BigDecimal(Store.str(order, "allintegral"));
        BigDecimal cash = new BigDecimal(Store.str(order, "allprice"));
        BigDecimal money = new BigDecimal(Store.str(user, "money"));
        if (new BigDecimal(Store.str(user, "integral")).compareTo(points) < 0) {
            return fail(2, "积分不足");
        }
        if (money.compareTo(cash) < 0) {
            return fail(1, "余额不足");
        }
        user.addProperty("money", money.subtract(cash).setScale(2).toPlainString());
        RightsEndpoints.points(b, user, points.negate(), 2, "积分商城兑换");
        order.addProperty("status", 1);
        order.addProperty("paytype", 7);
        order.addProperty("paytime", StartEndpoints.time(System.currentTimeMillis()));
        return ok("支付成功", null);
    }

    static void register(Backend b) {
        Store store = b.store;
        b.on("integralcate", r -> ok(b.seed("integralCates")));
        // sort 1 综合, 2 人气, 3 积分; type asc/desc
        b.on("integralgoods", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword").trim();
            int cate = r.getInt("cate", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.seed("integralGoods").getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                if ((cate == 0 || g.get("cate").getAsInt() == cate) && Store.str(g, "title").contains(keyword)) {
                    list.add(g);
                }
            }
            int sort = r.getInt("sort", 1);
            Comparator<JsonObject> by = sort == 2 ? Comparator.comparingInt(g -> g.get("sales").getAsInt())
                    : sort == 3 ? Comparator.comparing(g -> new BigDecimal(Store.str(g, "integral")))
                    : Comparator.comparingInt(g -> g.get("id").getAsInt());
            list.sort(sort != 1 && "desc".equals(r.get("type")) ? by.reversed() : by);
            return ok(Store.page(list, r));
        });
        b.on("integraldetails", r -> {
            JsonObject g = goods(b, r.getInt("id", 0));
            return g == null ? fail(1, "商品不存在") : ok(g);
        });
        b.on("cartcount", r -> store.withUser(r, user -> ok(cart(b, r.user()).size())));
        b.on("integralcart", r -> store.withUser(r, user -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : cart(b, r.user())) {
                JsonObject l = line(goods(b, c.get("goods_id").getAsInt()), 0);
                l.remove("total");
                l.add("id", c.get("id"));
                l.add("count", c.get("count"));
                list.add(l);
            }
            return ok(list);
        }));
        b.on("addcart", r -> store.withUser(r, user -> {
            if (goods(b, r.getInt("gid", 0)) == null) {
                return fail(1, "商品不存在");
            }
            List<JsonObject> cart = cart(b, r.user());
            JsonObject c = cart.stream().filter(o -> o.get("goods_id").getAsInt() == r.getInt("gid", 0))
                    .findFirst().orElse(null);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", cart.stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1);
                c.addProperty("goods_id", r.getInt("gid", 0));
                c.addProperty("count", 0);
                cart.add(c);
            }
            c.addProperty("count", c.get("count").getAsInt() + 1);
            return ok("加入购物车成功", null);
        }));
        // type 1 one more, 0 one less (never below 1)
        b.on("integralcateupdate", r -> {
            JsonObject c = byId(cart(b, r.user()), String.valueOf(r.getInt("id", 0)));
            if (c == null) {
                return fail(1, "商品不存在");
            }
            c.addProperty("count", Math.max(1, c.get("count").getAsInt() + (r.getInt("type", 1) == 0 ? -1 : 1)));
            return ok("修改成功", null);
        });
        b.on("deletecart", r -> {
            String ids = r.get("id") == null ? "" : r.get("id");
            List<String> gone = Arrays.asList(ids.split(","));
            if (!cart(b, r.user()).removeIf(c -> gone.contains(c.get("id").getAsString()))) {
                return fail(1, "请选择要删除的商品");
            }
            return ok("删除成功", null);
        });
        // the goods can be had: type 1 one goods id (buy now), else cart line ids
        b.on("integralnum", r -> lines(b, r.user(), r.get("id"), !"1".equals(r.get("type")), 1) == null
                ? fail(1, "商品不存在") : ok(null));
        // the order to confirm: type 1 cart line ids, 2 one goods id with total
        b.on("addbuy", r -> {
            JsonArray lines = lines(b, r.user(), r.get("id"), r.getInt("type", 2) == 1, r.getInt("total", 1));
            if (lines == null) {
                return fail(1, "商品不存在");
            }
            JsonObject o = priced(lines);
            o.addProperty("order_id", 0);
            o.addProperty("ordersn", "");
            return ok(o);
        });
        // submits the confirmed order and pays it
        b.on("integralorderpay", r -> store.withUser(r, user -> {
            int type = r.getInt("type", r.getInt("carType", 2));
            JsonArray lines = lines(b, r.user(), r.get("id"), type == 1, r.getInt("total", 1));
            if (lines == null) {
                return fail(1, "商品不存在");
            }
            Map<Integer, JsonObject> orders = orders(b);
            int id = orders.keySet().stream().mapToInt(Integer::intValue).max().orElse(500) + 1;
            JsonObject order = priced(lines);
            order.addProperty("id", id);
            order.addProperty("uid", r.user());
            order.addProperty("ordersn", "JF" + StartEndpoints.time(System.currentTimeMillis()).replaceAll("\\D", "") + id);
            for (String key : new String[]{"name", "mobile", "address"}) {
                order.addProperty(key, r.get(key));
            }
            order.addProperty("created_at", StartEndpoints.time(System.currentTimeMillis()));
            Backend.Reply paid = pay(b, user, r, order);
            if (paid.code == 0) {
                orders.put(id, order);
                if (type == 1) {
                    List<String> bought = Arrays.asList(r.get("id").split(","));
                    cart(b, r.user()).removeIf(c -> bought.contains(c.get("id").getAsString()));
                }
            }
            return paid;
        }));
        // pays an unpaid order
        b.on("integralpay", r -> store.withUser(r, user -> {
            JsonObject order = order(b, r, "orderid");
            return order == null || order.get("status").getAsInt() != 0 ? fail(2, "订单不存在或已支付") : pay(b, user, r, order);
        }));
        registerOrders(b);
    }

    private static void registerOrders(Backend b) {
        // type -1 all, else the status: 0 unpaid, 1 to ship, 2 shipped, 3 done
        b.on("integralorder", r -> b.store.withUser(r, user -> {
            int type = r.getInt("type", -1);
            List<JsonObject> list = orders(b).values().stream()
                    .filter(o -> o.get("uid").getAsInt() == r.user() && (type < 0 || o.get("status").getAsInt() == type))
                    .sorted(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed())
                    .collect(Collectors.toList());
            return ok(Store.page(list, r));
        }));
        // endtime: the seconds left to pay an unpaid order
        b.on("integralorderdetail", r -> {
            JsonObject o = order(b, r, "id");
            if (o == null) {
                return fail(1, "订单不存在");
            }
            JsonObject d = o.deepCopy();
            long deadline = o.has("paydeadline") ? o.get("paydeadline").getAsLong() : 0;
            d.addProperty("endtime", o.get("status").getAsInt() == 0
                    ? Math.max(0, (deadline - System.currentTimeMillis()) / 1000) : 0);
            return ok(d);
        });
        b.on("integralordersuccess", r -> step(b, r, 2, "确认收货成功", o -> {
            o.addProperty("status", 3);
            o.addProperty("success_at", StartEndpoints.time(System.currentTimeMillis()));
        }));
        b.on("integralcacle", r -> step(b, r, 0, "取消成功", o -> orders(b).remove(o.get("id").getAsInt())));
        b.on("integraldelete", r -> step(b, r, 3, "删除成功", o -> orders(b).remove(o.get("id").getAsInt())));
    }

    /** Acts on the user's order "id" if it is in the given status. */
    private static Backend.Reply step(Backend b, Backend.Request r, int status, String msg, Consumer<JsonObject> action) {
        JsonObject o = order(b, r, "id");
        if (o == null || o.get("status").getAsInt() != status) {
            return fail(1, "订单状态已变更");
        }
        action.accept(o);
        return ok(msg, null);
    }
}
