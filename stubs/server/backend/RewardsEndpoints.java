/* Part of the backend stand-in: share rewards (see README). Commissions,
 * withdrawals and resale income are kept per user (seeded from seed.json); a withdrawal moves
 * money from the user's commission to success_commission and is listed with the others. Friends
 * are the users whose top_code is the user's invite code. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class RewardsEndpoints {


    private RewardsEndpoints() {
    }

    static void register(Backend b) {
        Store store = b.store;
        for (JsonElement e : b.seed("rewardFriends").getAsJsonArray()) {
            JsonObject u = b.seed("newUser").getAsJsonObject().deepCopy();
            e.getAsJsonObject().entrySet().forEach(f -> u.add(f.getKey(), f.getValue()));
            store.users.put(u.get("id").getAsInt(), u);
        }
        b.on("sharelist", r -> store.withUser(r, user -> {
            String code = Store.str(user, "code");
            BigDecimal commission = money(user, "commission");
            BigDecimal withdrawn = money(user, "success_commission");
            JsonObject s = new JsonObject();
            s.addProperty("commission", commission.toPlainString());
            s.addProperty("success_commission", withdrawn.toPlainString());
            s.addProperty("commission_sum", commission.add(withdrawn).toPlainString());
            s.addProperty("succ_yongjin", withdrawn.toPlainString());
            s.addProperty("profit", sum(b.store.rows("rewardResales", user), "order_profit").toPlainString());
            s.addProperty("yongjin_sum", String.valueOf(b.store.rows("rewardCommissions", user).size()));
            s.addProperty("person_num", String.valueOf(friends(store, code, "").size()));
            s.addProperty("invitation_code", code);
            s.addProperty("invitation_url", b.url() + "invite?code=" + code);
            s.addProperty("tupian", b.url() + "img/poster/" + code + ".png");
            return ok(s);
        }));
        // 佣金提现明细（date 为 yyyy-MM-dd 时只列这一天）
        b.on("getcommission", r -> store.withUser(r, user -> ok(Store.page(on(b.store.rows("rewardWithdrawals", user), r.get("date")), r))));
        b.on("withdrawcommission", r -> store.withUser(r, user -> {
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.get("commission"));
            } catch (RuntimeException e) {
                return fail(1, "请输入提现金额");
            }
            if (amount.signum() <= 0) {
                return fail(1, "提现金额必须大于0");
            }
            BigDecimal commission = money(user, "commission");
            if (amount.compareTo(commission) > 0) {
                return fail(1, "可提现佣金不足");
            }
            user.addProperty("commission", commission.subtract(amount).setScale(2).toPlainString());
            user.addProperty("success_commission", money(user, "success_commission").add(amount).setScale(2).toPlainString());
            JsonObject row = new JsonObject();
            row.addProperty("price", amount.setScale(2).toPlainString());
            row.addProperty("remark", "佣金提现");
            row.addProperty("created_at", StartEndpoints.time(System.currentTimeMillis()));
            b.store.rows("rewardWithdrawals", user).add(0, row);
            return ok("提现申请已提交", null);
        }));
        // 奖励统计：每笔佣金，allcount 为合计
        b.on("getaward", r -> store.withUser(r, user -> {
            List<JsonObject> list = on(b.store.rows("rewardCommissions", user), r.get("dates"));
            JsonObject p = Store.page(list, r);
            p.addProperty("allcount", sum(list, "price").toPlainString());
            return ok(p);
        }));
        b.on("share/commissionappdetail", r -> store.withUser(r, user -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : on(b.store.rows("rewardCommissions", user), r.get("dates"))) {
                JsonObject o = new JsonObject();
                o.add("remark", c.get("oid"));
                o.addProperty("money", "+" + Store.str(c, "price"));
                o.add("created_at", c.get("created_at"));
                list.add(o);
            }
            return ok(Store.page(list, r));
        }));
        // 转拍收益：按天合计，详情列出当天的订单
        b.on("share/rechargeapp", r -> store.withUser(r, user -> {
            Map<String, BigDecimal> days = new LinkedHashMap<>();
            for (JsonObject o : on(b.store.rows("rewardResales", user), r.get("dates"))) {
                days.merge(day(o), money(o, "order_profit"), BigDecimal::add);
            }
            List<JsonObject> list = new ArrayList<>();
            days.forEach((d, m) -> {
                JsonObject o = new JsonObject();
                o.addProperty("datetime", d);
                o.addProperty("money", m.toPlainString());
                list.add(o);
            });
            return ok(Store.page(list, r));
        }));
        b.on("share/rechargeappdetail", r -> store.withUser(r, user ->
                ok(Store.page(on(b.store.rows("rewardResales", user), r.get("times")), r))));
        b.on("share/share_friends", r -> store.withUser(r, user ->
                ok(Store.page(friends(store, Store.str(user, "code"), r.get("keyword")), r))));
        b.on("share/share_friends_two", r -> store.withUser(r, user ->
                ok(Store.page(friends(store, r.get("invitation_code"), r.get("keyword")), r))));
        // 好友详情：好友列表传来的是邀请码，也认手机号
        b.on("share/share_detail", r -> store.withUser(r, user -> {
            String key = r.get("mobile");
            for (JsonObject u : store.users.values()) {
                if (key != null && (key.equals(Store.str(u, "code")) || key.equals(Store.str(u, "auth_mobile")))) {
                    JsonObject d = u.deepCopy();
                    d.remove("passwd");
                    d.add("nickname", u.get("username"));
                    d.add("invitation_code", u.get("code"));
                    d.addProperty("all_friends", friends(store, Store.str(u, "code"), "").size());
                    return ok(d);
                }
            }
            return fail(1, "好友不存在");
        }));
        // 激励计划：出样（转拍收益）、成交（佣金）按月合计，邀请的人数对照计划的目标人数
        b.on("yinvitenew", r -> store.withUser(r, user -> {
            JsonObject plan = b.seed("incentivePlan").getAsJsonObject().deepCopy();
            JsonObject all = plan.getAsJsonObject("all");
            monthly(all, "date", "datenums", b.store.rows("rewardResales", user), "order_profit");
            monthly(all, "ddate", "ddatenums", b.store.rows("rewardCommissions", user), "price");
            int target = plan.remove("target").getAsInt();
            int invited = friends(store, Store.str(user, "code"), "").size();
            all.addProperty("numbers", invited);
            all.addProperty("nums", Math.max(0, target - invited));
            all.addProperty("bili", Math.min(1f, invited / (float) target));
            all.addProperty("undone", invited < target ? 1 : 0);
            return ok(plan);
        }));
    }

    /** Sums of the rows' key per month, oldest first: labels ("3月") under dates, sums under nums. */
    private static void monthly(JsonObject all, String dates, String nums, List<JsonObject> rows, String key) {
        Map<String, BigDecimal> months = new TreeMap<>();
        for (JsonObject o : rows) {
            months.merge(day(o).substring(0, 7), money(o, key), BigDecimal::add);
        }
        JsonArray labels = new JsonArray();
        JsonArray sums = new JsonArray();
        months.forEach((m, v) -> {
            labels.add(Integer.parseInt(m.substring(5)) + "月");
            sums.add(v);
        });
        all.add(dates, labels);
        all.add(nums, sums);
    }

    /** Rows of the given day (a date or a date-time; empty = all). */
    private static List<JsonObject> on(List<JsonObject> rows, String date) {
        String d = date == null || date.length() < 10 ? "" : date.substring(0, 10);
        return filter(rows, o -> day(o).startsWith(d));
    }

    private static List<JsonObject> friends(Store store, String code, String keyword) {
        String k = keyword == null ? "" : keyword.trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : filter(new ArrayList<>(store.users.values()), u -> code != null && code.equals(Store.str(u, "top_code"))
                && (Store.str(u, "username").contains(k) || Store.str(u, "auth_mobile").contains(k)))) {
            JsonObject o = new JsonObject();
            o.add("invitation_code", u.get("code"));
            o.add("nickname", u.get("username"));
            o.add("username", u.get("username"));
            o.add("avatar", u.get("avatar"));
            int invited = friends(store, Store.str(u, "code"), "").size();
            o.addProperty("all_friends", invited);
            o.addProperty("all_p", invited);
            o.add("created_at", u.get("created_at"));
            list.add(o);
        }
        return list;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows) {
            if (keep.test(o)) {
                list.add(o);
            }
        }
        return list;
    }

    private static String day(JsonObject o) {
        String t = Store.str(o, "created_at");
        return t == null ? "" : t.substring(0, Math.min(10, t.length()));
    }

    private static BigDecimal money(JsonObject o, String key) {
        String v = Store.str(o, key);
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    private static BigDecimal sum(List<JsonObject> rows, String key) {
        BigDecimal total = new BigDecimal("0.00");
        for (JsonObject o : rows) {
            total = total.add(money(o, key));
        }
        return total;
    }
}
