/* Part of the backend stand-in: the rights centre (cards, check-in, points history, points
 * transfer) and coupons. Each user's cards, points records and coupons live in the Store table
 * "rights"; points themselves are the user's "integral". */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RightsEndpoints {

    /** The card types as the app sends them, by the card's "types" (0, 1, 2). */
    private static final List<String> TYPES = Arrays.asList("time", "amount", "team");

    /** One user's rights: card counts by type, points records (oldest first), coupons. */
    static final class Rights {
        final int[] cards = new int[3];
        final List<JsonObject> log = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        String signedIn;
    }

    private RightsEndpoints() {
    }

    static Rights rights(Backend b, int userId) {
        Map<Integer, Rights> all = b.store.table("rights", HashMap::new);
        return all.computeIfAbsent(userId, id -> {
            Rights r = new Rights();
            JsonElement owned = b.seed("rightsOwned").getAsJsonObject().get(String.valueOf(id));
            for (int i = 0; owned != null && i < 3; i++) {
                r.cards[i] = owned.getAsJsonArray().get(i).getAsInt();
            }
            JsonElement log = b.seed("pointsLog").getAsJsonObject().get(String.valueOf(id));
            for (int i = 0; log != null && i < log.getAsJsonArray().size(); i++) {
                JsonObject o = log.getAsJsonArray().get(i).getAsJsonObject().deepCopy();
                o.addProperty("id", i + 1);
                r.log.add(o);
            }
            return r;
        });
    }

    /** Adds (or takes, if negative) points and writes the record the points history shows. */
    static JsonObject points(Backend b, JsonObject user, BigDecimal amount, int type, String title) {
        BigDecimal now = new BigDecimal(Store.str(user, "integral")).add(amount);
        user.addProperty("integral", now.stripTrailingZeros().toPlainString());
        Rights r = rights(b, user.get("id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("id", r.log.size() + 1);
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("money", amount.abs().stripTrailingZeros().toPlainString());
        o.addProperty("nownum", Store.str(user, "integral"));
        o.addProperty("zt", amount.signum() > 0 ? 1 : 0);
        o.addProperty("created_at", StartEndpoints.time(System.currentTimeMillis()));
        r.log.add(o);
        return o;
    }

    static void register(Backend b) {
        Store store = b.store;
        JsonArray catalogue = b.seed("rightsCatalogue").getAsJsonArray();
        // the card list with this user's counts (replaces the start's fixed list)
        b.on("quanyi", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : catalogue) {
                JsonObject card = e.getAsJsonObject().deepCopy();
                card.addProperty("sums", store.user(r.user()) == null ? 0
                        : rights(b, r.user()).cards[card.get("types").getAsInt()]);
                list.add(card);
            }
            return ok(list);
        });
        b.on("lingqu", r -> store.withUser(r, user -> {
            String today = StartEndpoints.time(System.currentTimeMillis()).substring(0, 10);
            Rights rights = rights(b, r.user());
            if (today.equals(rights.signedIn)) {
                return fail(1, "今天已经签到过了");
            }
            rights.signedIn = today;
            String n = b.seed("signInPoints").getAsString();
            points(b, user, new BigDecimal(n), 1, "每日签到");
            return ok("签到成功，获得" + n + "积分", null);
        }));
        b.on("kadetail", r -> {
            int type = TYPES.indexOf(r.get("type"));
            return type < 0 ? fail(1, "权益卡不存在") : ok(catalogue.get(type));
        });
        b.on("employcard", r -> store.withUser(r, user -> {
            int type = TYPES.indexOf(r.get("type"));
            if (type < 0 || rights(b, r.user()).cards[type] <= 0) {
                return fail(1, "您还没有该权益卡，请先兑换");
            }
            rights(b, r.user()).cards[type]--;
            if (type == 1) {
                // 提额卡：卡面额度加到未过期的临时额度上，有效期从现在起 yxq 天（temporarys 读）
                JsonObject card = catalogue.get(type).getAsJsonObject();
                long now = System.currentTimeMillis();
                BigDecimal held = user.has("temporary_end") && user.get("temporary_end").getAsLong() > now
                        ? new BigDecimal(Store.str(user, "temporary")) : BigDecimal.ZERO;
                user.addProperty("temporary", held.add(new BigDecimal(Store.str(card, "nums"))).setScale(2).toPlainString());
                user.addProperty("temporary_end", now + card.get("yxq").getAsLong() * 86400000L);
            }
            return ok("使用成功", null);
        }));
        b.on("qrdh", r -> store.withUser(r, user -> {
            int type = TYPES.indexOf(r.get("type"));
            if (type < 0) {
                return fail(1, "权益卡不存在");
            }
            JsonObject card = catalogue.get(type).getAsJsonObject();
            int count = Math.max(1, r.getInt("fen", 1));
            BigDecimal cost = new BigDecimal(Store.str(card, "jifen")).multiply(BigDecimal.valueOf(count));
            if (new BigDecimal(Store.str(user, "integral")).compareTo(cost) < 0) {
                return fail(1, "积分不足");
            }
            rights(b, r.user()).cards[type] += count;
            points(b, user, cost.negate(), 4, "兑换" + Store.str(card, "one"));
            return ok("兑换成功", null);
        }));
        b.on("exchange_log", r -> store.withUser(r, user -> {
            List<JsonObject> log = new ArrayList<>(rights(b, r.user()).log);
            Collections.reverse(log);
            return ok(Store.page(log, r));
        }));
        // the code goes to the sender's own phone; name and ID number are kept in the record
        b.on("myTransfer", r -> store.withUser(r, user -> {
            JsonObject to = store.userByPhone(r.get("mobile"));
            if (to == null) {
                return fail(1, "对方账号不存在");
            }
            if (to == user) {
                return fail(1, "不能转让给自己");
            }
            BigDecimal n;
            try {
                n = new BigDecimal(r.get("number"));
            } catch (RuntimeException e) {
                return fail(1, "请输入转让积分数量");
            }
            if (n.signum() <= 0) {
                return fail(1, "请输入转让积分数量");
            }
            if (new BigDecimal(Store.str(user, "integral")).compareTo(n) < 0) {
                return fail(1, "积分不足");
            }
            if (!store.checkCode(Store.str(user, "auth_mobile"), r.get("codes"))) {
                return fail(1, "验证码错误");
            }
            JsonObject out = points(b, user, n.negate(), 5, "积分转让");
            out.addProperty("onetitle", r.get("name"));
            out.addProperty("twotitle", r.get("ID"));
            points(b, to, n, 6, "收到" + Store.str(user, "username") + "转让的积分");
            return ok("转让成功", null);
        }));
        registerCoupons(b);
    }

    private static void registerCoupons(Backend b) {
        Store store = b.store;
        JsonArray coupons = b.seed("coupons").getAsJsonArray();
        b.on("couponctlist", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : coupons) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.remove("code");
                c.addProperty("upper_status", store.user(r.user()) != null
                        && claimed(b, r.user(), c.get("id").getAsInt()) ? 1 : 0);
                list.add(c);
            }
            return ok(list);
        });
        b.on("getcoupon", r -> store.withUser(r, user -> {
            JsonObject c = StartEndpoints.find(coupons, "id", String.valueOf(r.getInt("id", 0)));
            if (c == null) {
                return fail(1, "优惠券不存在");
            }
            if (c.get("is_type").getAsInt() == 1) {
                return fail(1, "该券需要兑换码兑换");
            }
            return claim(b, r.user(), c);
        }));
        // a wrong code answers 1001: the app offers to contact customer service
        b.on("duihuan", r -> store.withUser(r, user -> {
            JsonObject c = StartEndpoints.find(coupons, "id", String.valueOf(r.getInt("coupon_id", 0)));
            if (c == null) {
                return fail(1, "优惠券不存在");
            }
            String code = r.get("code");
            if (code == null || code.trim().isEmpty()) {
                return fail(1, "请输入兑换码");
            }
            if (!code.trim().equalsIgnoreCase(Store.str(c, "code"))) {
                return fail(1001, "兑换码无效，如需兑换码请联系客服");
            }
            return claim(b, r.user(), c);
        }));
        b.on("mycoupons", r -> store.withUser(r, user -> ok(rights(b, r.user()).coupons)));
    }

    private static boolean claimed(Backend b, int userId, int couponId) {
        for (JsonObject c : rights(b, userId).coupons) {
            if (c.get("id").getAsInt() == couponId) {
                return true;
            }
        }
        return false;
    }

    /** The user's copy of a coupon: unused, valid for its period or expire_days from now. */
    private static Backend.Reply claim(Backend b, int userId, JsonObject coupon) {
        if (claimed(b, userId, coupon.get("id").getAsInt())) {
            return fail(1, "您已领取过该券");
        }
        JsonObject c = coupon.deepCopy();
        c.remove("code");
        c.addProperty("upper_status", 1);
        c.addProperty("is_use", 0);
        if (c.get("expire_type").getAsInt() != 1) {
            long now = System.currentTimeMillis();
            c.addProperty("start_time", StartEndpoints.time(now).substring(0, 10));
            c.addProperty("end_time", StartEndpoints.time(now + c.get("expire_days").getAsLong() * 86400000L)
                    .substring(0, 10));
        }
        rights(b, userId).coupons.add(c);
        return ok("领取成功", c);
    }
}
