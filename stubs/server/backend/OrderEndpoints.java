/* Part of the backend stand-in: orders (see README). Orders are the
 * ones HomeEndpoints places (table "orders") and the seed's "shippedOrders"; each keeps its "stage"
 * (bill if absent, pickup, sale, return) and order_status:
 *   bill    0 awaiting payment, 1 paid (待转拍), 8 cancelled, 13 payment time over
 *   pickup  2 awaiting shipment, 3 shipped, 4 received
 *   sale    0 re-auction fee awaiting payment, 5 on sale
 *   return  rate_status 1 under review, 3 done
 * A payment endpoint that takes the money calls paid(). The terms an order carries (fees, points
 * ratio, return fee) come from the seed's "orderTerms". */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.StartEndpoints.time;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class OrderEndpoints {

    private OrderEndpoints() {
    }

    /** Every order: the seed's and those the app placed. */
    public static List<JsonObject> all(Backend b) {
        List<JsonObject> all = new ArrayList<>(b.store.<List<JsonObject>>table("shippedOrders", () -> {
            List<JsonObject> list = new ArrayList<>();
            b.seed("shippedOrders").getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject().deepCopy()));
            return list;
        }));
        all.addAll(HomeEndpoints.orders(b));
        return all;
    }

    /** The order is paid (paytype as the app numbers it): a bill order is held for the buyer, or awaits
     * shipment when checked out with an address; a re-auction goes on sale. Paying the first order of a
     * merged checkout pays the whole checkout. */
    public static void paid(Backend b, int orderId, int paytype) {
        for (JsonObject o : all(b)) {
            boolean ours = id(o) == orderId || o.has("merge_id") && o.get("merge_id").getAsInt() == orderId;
            if (!ours || status(o) != 0) {
                continue;
            }
            if ("sale".equals(stage(o))) {
                o.addProperty("order_status", 5);
            } else {
                boolean address = o.has("address_id") && !o.get("address_id").getAsString().isEmpty();
                o.addProperty("stage", address ? "pickup" : "bill");
                o.addProperty("order_status", address ? 2 : 1);
                o.addProperty("paytype", paytype);
                o.addProperty("pay_at", time(System.currentTimeMillis()));
                HomeEndpoints.goods(b).get(o.get("goods_id").getAsInt()).addProperty("stock", 0);
            }
        }
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static int status(JsonObject o) {
        return o.get("order_status").getAsInt();
    }

    private static String stage(JsonObject o) {
        return o.has("stage") ? o.get("stage").getAsString() : "bill";
    }

    /** The user's order of that id, or null. */
    private static JsonObject mine(Backend b, Backend.Request r, int id) {
        for (JsonObject o : all(b)) {
            if (id(o) == id && o.get("user_id").getAsInt() == r.user()) {
                return o;
            }
        }
        return null;
    }

    /** A paid bill order, which can be picked up, re-auctioned or returned. */
    private static boolean held(JsonObject o) {
        return o != null && "bill".equals(stage(o)) && Arrays.asList(1, 14, 16).contains(status(o));
    }

    /** Seconds left to pay: the order's endtime from its creation. */
    private static long secondsLeft(JsonObject o) {
        try {
            long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .parse(o.get("created_at").getAsString()).getTime();
            return Math.max(0, o.get("endtime").getAsLong() - (System.currentTimeMillis() - created) / 1000);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Orders not paid in time are cancelled (13) and their goods go back on sale. */
    private static void expire(Backend b) {
        for (JsonObject o : all(b)) {
            if ("bill".equals(stage(o)) && status(o) == 0 && secondsLeft(o) == 0) {
                o.addProperty("order_status", 13);
                HomeEndpoints.goods(b).get(o.get("goods_id").getAsInt()).addProperty("stock", 1);
            }
        }
    }

    /** An order as the lists read it: its terms, the goods' cap and the time left to pay. */
    private static JsonObject view(Backend b, JsonObject o) {
        JsonObject v = b.seed("orderTerms").getAsJsonObject().deepCopy();
        o.entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        if (!v.has("order_cjprice")) {
            v.add("order_cjprice", o.get("order_price"));
        }
        v.add("top_price", HomeEndpoints.goods(b).get(o.get("goods_id").getAsInt()).get("market_price"));
        v.addProperty("endtime", status(o) == 0 ? secondsLeft(o) : 0);
        return v;
    }

    /** An order as the detail screens read it: with its goods and the latest tracking step. */
    private static JsonObject detail(Backend b, JsonObject o) {
        JsonObject v = view(b, o);
        JsonObject goods = HomeEndpoints.goods(b).get(o.get("goods_id").getAsInt()).deepCopy();
        v.add("good_info", goods);
        v.add("goods", goods);
        JsonElement track = o.has("express_no") ? b.seed("expressTracks").getAsJsonObject().get(o.get("express_no").getAsString()) : null;
        if (track != null) {
            v.add("express_look", track.getAsJsonArray().get(0));
        }
        return v;
    }

    /** The re-auction price: price + price × platform fee + price × mark-up. */
    private static BigDecimal nextPrice(Backend b, JsonObject o) {
        JsonObject v = view(b, o);
        BigDecimal price = v.get("turn_price").getAsBigDecimal();
        BigDecimal rates = v.get("platform_cost").getAsBigDecimal().add(v.get("cost").getAsBigDecimal())
                .divide(BigDecimal.valueOf(100));
        return price.add(price.multiply(rates)).setScale(2, RoundingMode.HALF_UP);
    }

    /** One page (newest first) of the user's orders that match, in the paged shape the lists read. */
    private static JsonObject page(Backend b, Backend.Request r, Predicate<JsonObject> match) {
        List<JsonObject> hits = all(b).stream()
                .filter(o -> o.get("user_id").getAsInt() == r.user() && match.test(o))
                .sorted(Comparator.comparing((JsonObject o) -> o.get("updated_at").getAsString()).thenComparing(OrderEndpoints::id).reversed())
                .map(o -> view(b, o)).collect(Collectors.toList());
        return Store.page(hits, r);
    }

    private static void touch(JsonObject o) {
        o.addProperty("updated_at", time(System.currentTimeMillis()));
    }

    /** The delivery address of the user's address book on the order. */
    private static boolean deliverTo(Backend b, Backend.Request r, JsonObject o, int addressId) {
        for (JsonObject a : AddressEndpoints.addresses(b, r.user())) {
            if (a.get("id").getAsInt() == addressId) {
                o.addProperty("address_id", String.valueOf(addressId));
                o.add("username", a.get("username"));
                o.add("mobile", a.get("phone"));
                o.addProperty("address", Store.str(a, "province") + Store.str(a, "city") + Store.str(a, "region")
                        + Store.str(a, "address"));
                return true;
            }
        }
        return false;
    }

    /** The user's order of the goods awaiting payment at checkout, or null. */
    private static JsonObject pending(Backend b, Backend.Request r, int goodsId) {
        for (JsonObject o : all(b)) {
            if (o.get("goods_id").getAsInt() == goodsId && o.get("user_id").getAsInt() == r.user()
                    && "bill".equals(stage(o)) && status(o) == 0) {
                return o;
            }
        }
        return null;
    }

    /** Checkout: address, remark, the coupon (used up) and the price to pay. */
    private static Backend.Reply settle(Backend b, Backend.Request r, JsonObject o, String price) {
        if (!deliverTo(b, r, o, r.getInt("addressid", 0))) {
            return fail(1, "请选择地址");
        }
        for (JsonObject c : RightsEndpoints.rights(b, r.user()).coupons) {
            if (String.valueOf(r.get("couponid")).equals(c.get("id").getAsString())) {
                c.addProperty("is_use", 1);
                o.addProperty("couponprice", r.get("couponprice"));
            }
        }
        o.addProperty("contents", r.get("remark"));
        o.addProperty("order_cjprice", price);
        touch(o);
        JsonObject d = new JsonObject();
        d.addProperty("orderid", id(o));
        return ok("下单成功", d);
    }

    static void register(Backend b) {
        Store store = b.store;
        b.on("buy_order_list", r -> store.withUser(r, user -> {
            expire(b);
            // 提货单 tabs: -2 all, 2, 3, 4; bill tabs: -1 all, 0, 14, 16 (with 1), 8 (with 13)
            int ctype = r.getInt("ctype", -1);
            boolean pickup = ctype == -2 || ctype >= 2 && ctype <= 4;
            return ok(page(b, r, o -> stage(o).equals(pickup ? "pickup" : "bill")
                    && (ctype < 0 || status(o) == ctype || ctype == 16 && status(o) == 1 || ctype == 8 && status(o) == 13)));
        }));
        b.on("buy_order_detail", r -> {
            expire(b);
            JsonObject o = mine(b, r, r.getInt("id", 0));
            return o == null ? fail(1, "订单不存在") : ok(detail(b, o));
        });
        // 出售时间: "" until sold
        b.on("sell_order_detail", r -> {
            JsonObject o = mine(b, r, r.getInt("id", 0));
            if (o == null) {
                return fail(1, "订单不存在");
            }
            JsonObject d = detail(b, o);
            if (!d.has("chued_at")) {
                d.addProperty("chued_at", "");
            }
            return ok(d);
        });
        b.on("sell_order_list", r -> {
            int ctype = r.getInt("ctype", -1);
            List<Integer> tab = ctype == 5 ? Arrays.asList(5, 17) : ctype == 20 ? Arrays.asList(18, 20, 21)
                    : ctype == 7 ? Arrays.asList(7, 19) : ctype == 8 ? Arrays.asList(8, 12) : Arrays.asList(ctype);
            return ok(page(b, r, o -> "sale".equals(stage(o)) && (ctype == -1 || tab.contains(status(o)))));
        });
        b.on("rateorder", r -> ok(page(b, r, o -> "return".equals(stage(o))
                && o.get("rate_status").getAsInt() == r.getInt("type", 1))));
        b.on("cancel_order", r -> {
            JsonObject o = mine(b, r, r.getInt("order_id", 0));
            if (o == null || !"bill".equals(stage(o)) || status(o) != 0) {
                return fail(1, "订单无法取消");
            }
            o.addProperty("order_status", 8);
            touch(o);
            HomeEndpoints.goods(b).get(o.get("goods_id").getAsInt()).addProperty("stock", 1);
            // the entry deposit is kept when an order that needs it is cancelled
            if (o.get("is_openzp").getAsInt() != 1) {
                store.user(r.user()).addProperty("deposit", "0.00");
            }
            return ok("订单已取消", null);
        });
        // the checkout of a snapped item (gid), and the order it belongs to (order)
        b.on("tihuodetail", r -> {
            JsonObject o = r.get("order") == null ? null : mine(b, r, r.getInt("order", 0));
            for (JsonObject other : all(b)) {
                if (o == null && other.get("goods_id").getAsInt() == r.getInt("gid", 0)
                        && other.get("user_id").getAsInt() == r.user()) {
                    o = other;
                }
            }
            return o == null ? fail(1, "订单不存在") : ok(detail(b, o));
        });
        b.on("getdefaultaddress", r -> store.withUser(r, user -> {
            for (JsonObject a : AddressEndpoints.addresses(b, r.user())) {
                if (a.get("type").getAsInt() == 1) {
                    return ok(a);
                }
            }
            return fail(1, "暂无默认地址");
        }));
        // other goods on sale that can join the checkout, less those named in id
        b.on("getmergegoods", r -> {
            List<String> skip = Arrays.asList(String.valueOf(r.get("id")).split(","));
            String keyword = r.get("keyword") == null ? "" : r.get("keyword").trim();
            List<JsonObject> hits = HomeEndpoints.goods(b).values().stream()
                    .filter(g -> g.get("stock").getAsInt() == 1 && g.get("status").getAsInt() == 1
                            && !skip.contains(g.get("id").getAsString()) && g.get("goodsname").getAsString().contains(keyword))
                    .collect(Collectors.toList());
            return ok(Store.page(hits, r));
        });
        // the user's unused coupons; an amount coupon must be less than the price
        b.on("choosecoupon", r -> {
            List<JsonObject> list = new ArrayList<>();
            BigDecimal price = new BigDecimal(String.valueOf(r.get("price")));
            for (JsonObject c : RightsEndpoints.rights(b, r.user()).coupons) {
                if (r.getInt("page", 1) == 1 && c.get("is_use").getAsInt() == 0
                        && (c.get("type").getAsInt() != 1 || c.get("price").getAsBigDecimal().compareTo(price) < 0)) {
                    JsonObject d = c.deepCopy();
                    d.add("cid", c.get("id"));
                    list.add(d);
                }
            }
            return ok(list);
        });
        b.on("submintOrder", r -> {
            JsonObject o = pending(b, r, r.getInt("goods_id", 0));
            return o == null ? fail(1, "订单已失效，请重新抢拍") : settle(b, r, o, r.get("allprice"));
        });
        // a checkout with merged goods: "a,b,gid"; the merged goods are snapped for the user too
        b.on("newsuborder", r -> {
            List<String> ids = Arrays.asList(String.valueOf(r.get("goods_id")).split(","));
            JsonObject main = pending(b, r, Integer.parseInt(ids.get(ids.size() - 1).trim()));
            if (main == null) {
                return fail(1, "订单已失效，请重新抢拍");
            }
            Map<Integer, JsonObject> goods = HomeEndpoints.goods(b);
            for (String id : ids.subList(0, ids.size() - 1)) {
                JsonObject g = goods.get(Integer.parseInt(id.trim()));
                if (g == null || g.get("stock").getAsInt() != 1) {
                    return fail(1, "商品已被购买");
                }
            }
            BigDecimal rest = new BigDecimal(r.get("allprice"));
            for (String id : ids.subList(0, ids.size() - 1)) {
                JsonObject o = HomeEndpoints.order(b, r.user(), goods.get(Integer.parseInt(id.trim())));
                o.add("order_cjprice", o.get("turn_price"));
                o.addProperty("merge_id", id(main));
                deliverTo(b, r, o, r.getInt("addressid", 0));
                rest = rest.subtract(o.get("turn_price").getAsBigDecimal());
            }
            main.addProperty("merge_id", id(main));
            return settle(b, r, main, rest.setScale(2, RoundingMode.HALF_UP).toPlainString());
        });
        b.on("tihuo", r -> {
            JsonObject o = mine(b, r, r.getInt("id", 0));
            if (!held(o)) {
                return fail(1, "订单状态已变更");
            }
            if (!deliverTo(b, r, o, r.getInt("address_id", 0))) {
                return fail(1, "请选择地址");
            }
            o.addProperty("stage", "pickup");
            o.addProperty("order_status", 2);
            touch(o);
            return ok("提货申请已提交", null);
        });
        b.on("sure_order", r -> {
            JsonObject o = mine(b, r, r.getInt("id", 0));
            if (o == null || !"pickup".equals(stage(o)) || status(o) != 3) {
                return fail(1, "订单未发货");
            }
            o.addProperty("order_status", 4);
            o.addProperty("fuwued_at", time(System.currentTimeMillis()));
            touch(o);
            return ok("确认收货成功", null);
        });
        b.on("expressLook", r -> {
            JsonElement track = b.seed("expressTracks").getAsJsonObject().get(String.valueOf(r.get("express_no")));
            return ok(track == null ? new ArrayList<>() : track);
        });
        // 转拍: "高于封顶价格" when the next price would pass the goods' cap
        b.on("zhongpai", r -> {
            JsonObject o = mine(b, r, r.getInt("id", 0));
            if (!held(o)) {
                return fail(1, "订单状态已变更");
            }
            return nextPrice(b, o).compareTo(view(b, o).get("top_price").getAsBigDecimal()) > 0
                    ? ok("高于封顶价格", null) : ok("可以转拍", null);
        });
        // the order goes to the sales list at its next price; on sale once the fee is paid (paid())
        b.on("zhuan_paipay", r -> {
            JsonObject o = mine(b, r, r.getInt("id", 0));
            if (!held(o)) {
                return fail(1, "订单状态已变更");
            }
            o.addProperty("turn_price", nextPrice(b, o).toPlainString());
            o.addProperty("stage", "sale");
            o.addProperty("order_status", 0);
            o.addProperty("iszhuanpai", 1);
            o.addProperty("transfer_at", time(System.currentTimeMillis()));
            touch(o);
            return ok("转拍已提交", null);
        });
        // 退货: under review, with the refund the app worked out
        b.on("sbumitrate", r -> {
            JsonObject o = mine(b, r, r.getInt("id", 0));
            if (!held(o)) {
                return fail(1, "订单状态已变更");
            }
            o.addProperty("stage", "return");
            o.addProperty("rate_status", 1);
            o.addProperty("rate_money", r.get("sjdz"));
            o.addProperty("rate_sxf", r.get("sxf"));
            o.addProperty("rate_sjdz", r.get("sjdz"));
            o.addProperty("rate_time", time(System.currentTimeMillis()));
            touch(o);
            return ok("退货申请已提交", null);
        });
    }
}
