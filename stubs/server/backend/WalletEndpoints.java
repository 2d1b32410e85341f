/* Part of the backend stand-in: wallet and payment (see README).
 * The balance is the user's "money". A balance payment (payment password or SMS code) takes the
 * amount at once and marks the order paid. WeChat, Alipay and their mini-programs are billing
 * services: their payments stay pending in the "payments" table (the query answers "pending", the
 * pay notice "订单未支付") until a test settles one with settleLast, as the service's own notice
 * would. balance_logapp lists the balance moves, moneyapp the goods payments and proceeds.
 * Bill orders ("orders", HomeEndpoints) are paid as OrderEndpoints.paid says, a checkout with the
 * orders merged into it; a re-auction's fee puts it on sale. Points orders ("mallOrders",
 * AddressEndpoints): paid 1. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(Backend b) {
        Store store = b.store;
        // the area's unpaid points order joins the points orders (MallEndpoints.orders)
        b.seed("mallOrders").getAsJsonArray().addAll(b.seed("walletMallOrders").getAsJsonArray());
        // 资金明细：types 1 充值 2 提现 3 保证金 4 服务费 5 退货款，0 全部
        b.on("balance_logapp", r -> store.withUser(r, user -> {
            int types = r.getInt("types", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : b.store.rows("walletBalanceLog", user)) {
                if (types == 0 || o.get("cate").getAsInt() == types) {
                    rows.add(o);
                }
            }
            return ok(Store.page(rows, r));
        }));
        b.on("moneyapp", r -> store.withUser(r, user -> ok(Store.page(b.store.rows("walletMoneyLog", user), r))));
        b.on("chongzhib", r -> store.withUser(r, user -> {
            BigDecimal money = amount(r.get("money"));
            if (money == null || money.signum() <= 0) {
                return fail(1, "请输入充值金额");
            }
            JsonObject p = payment(b, "recharge", user, money, r.getInt("radio", 5), 0);
            JsonObject d = launch(b, p);
            d.addProperty("sxf", r.get("sxf"));
            d.addProperty("endmoney", r.get("endmoney"));
            return ok(d);
        }));
        // the payment service's query (the query_url a launch hands out)
        b.on("payquery", r -> {
            JsonObject p = payments(b).get(r.get("sn"));
            JsonObject q = new JsonObject();
            q.addProperty("code", p == null ? 1 : 0);
            q.addProperty("msg", p == null ? "支付单不存在" : "查询成功");
            q.addProperty("status", p != null && p.get("paid").getAsBoolean() ? "succeeded" : "pending");
            return Backend.raw(q);
        });
        b.on("mybalance", r -> store.withUser(r, user -> {
            BigDecimal money = amount(r.get("money"));
            if (money == null || money.signum() <= 0) {
                return fail(1, "请输入提现金额");
            }
            if (!take(user, money)) {
                return fail(1, "余额不足");
            }
            JsonObject row = logBalance(b, user, "余额提现", 2, 0, money, false, "");
            row.addProperty("status", 0);
            row.addProperty("withdrawsxf", r.get("sxf"));
            row.addProperty("endmoney", r.get("daozhang"));
            return ok("提现申请已提交", null);
        }));
        b.on("sms_send", r -> store.withUser(r, user -> {
            store.sendCode(r.get("mobile"));
            return ok("验证码已发送", null);
        }));
        // 余额支付提货单（type 1 支付密码，2 短信验证码）
        Backend.Endpoint billPay = r -> store.withUser(r, user -> {
            JsonObject o = order(b, user, r.getInt("order_id", 0));
            if (o == null) {
                return fail(6, "订单不存在或已支付");
            }
            Backend.Reply refused = verify(store, user, r.get("type"), r.get("code"));
            if (refused != null) {
                return refused;
            }
            BigDecimal price = total(b, o);
            if (!take(user, price)) {
                return fail(1, "余额不足");
            }
            logBalance(b, user, "购买商品", 6, 2, price, false, Store.str(o, "order_no"));
            orderPaid(b, o, price, 7);
            return ok("支付成功", null);
        });
        b.on("newpay", billPay);
        b.on("zpnewpay", billPay);
        // 转拍服务费（zhuan_paipay 之后）：zhifu 元 + jifen 积分；带 code 为余额支付，否则拉起第三方支付
        b.on("zppaipay", r -> store.withUser(r, user -> {
            JsonObject o = order(b, user, r.getInt("id", 0));
            if (o == null || !"sale".equals(Store.str(o, "stage"))) {
                return fail(6, "订单不可转拍");
            }
            BigDecimal fee = amount(r.get("zhifu"));
            BigDecimal points = amount(r.get("jifen"));
            fee = fee == null ? BigDecimal.ZERO : fee;
            if (r.get("code") == null) {
                return ok(launch(b, payment(b, "fee", user, fee, r.getInt("paytype", 4), o.get("id").getAsInt())));
            }
            Backend.Reply refused = verify(store, user, r.get("type"), r.get("code"));
            if (refused != null) {
                return refused;
            }
            if (money(user, "money").compareTo(fee) < 0) {
                return fail(1, "余额不足");
            }
            if (points != null && money(user, "integral").compareTo(points) < 0) {
                return fail(7, "积分不足");
            }
            take(user, fee);
            if (points != null) {
                user.addProperty("integral", money(user, "integral").subtract(points).toPlainString());
            }
            logBalance(b, user, "转拍服务费", 4, 10, fee, false, Store.str(o, "order_no"));
            OrderEndpoints.paid(b, o.get("id").getAsInt(), 7);
            return ok("支付成功", null);
        }));
        Backend.Endpoint shopPay = r -> store.withUser(r, user -> {
            JsonObject o = order(b, user, r.getInt("id", 0));
            return o == null ? fail(6, "订单不存在或已支付")
                    : ok(launch(b, payment(b, "order", user, total(b, o), r.getInt("paytype", 1), o.get("id").getAsInt())));
        });
        b.on("shoppay", shopPay);
        b.on("mergepay", shopPay);
        // 第三方支付回来后确认：支付服务已通知的才算支付成功
        Backend.Endpoint notify = r -> store.withUser(r, user -> {
            JsonObject last = null;
            for (JsonObject p : payments(b).values()) {
                if ("order".equals(Store.str(p, "kind")) && p.get("ref").getAsInt() == r.getInt("id", 0)) {
                    last = p;
                }
            }
            return last != null && last.get("paid").getAsBoolean() ? ok("支付成功", null) : fail(6, "订单未支付");
        });
        b.on("shoppaynotify", notify);
        b.on("shoppaynotifynew", notify);
    }

    /**
     * The payment service reports the last pending payment paid, as its notice to the server
     * would: a recharge is credited, an order marked paid. Only tests call this.
     */
    public static void settleLast(Backend b) {
        synchronized (b.store) {
            JsonObject last = null;
            for (JsonObject p : payments(b).values()) {
                if (!p.get("paid").getAsBoolean()) {
                    last = p;
                }
            }
            if (last == null) {
                throw new IllegalStateException("no pending payment");
            }
            last.addProperty("paid", true);
            JsonObject user = b.store.user(last.get("user_id").getAsInt());
            BigDecimal amount = money(last, "amount");
            int ref = last.get("ref").getAsInt();
            switch (Store.str(last, "kind")) {
                case "recharge":
                    user.addProperty("money", money(user, "money").add(amount).setScale(2).toPlainString());
                    logBalance(b, user, "余额充值", 1, 1, amount, true, Store.str(last, "sn"));
                    break;
                case "order":
                    orderPaid(b, find(HomeEndpoints.orders(b), ref), amount, last.get("paytype").getAsInt());
                    break;
                case "fee":
                    OrderEndpoints.paid(b, ref, last.get("paytype").getAsInt());
                    break;
                default:
                    MallEndpoints.orders(b).get(ref).addProperty("status", 1);
            }
        }
    }

    /** A balance move in the history, with the balance after it. */
    static JsonObject logBalance(Backend b, JsonObject user, String title, int cate, int type, BigDecimal amount,
                                 boolean income, String orderNo) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(b));
        row.add("user_id", user.get("id"));
        row.addProperty("title", title);
        row.addProperty("twotitle", title);
        row.addProperty("cate", cate);
        row.addProperty("type", type);
        row.addProperty("zt", income ? 1 : 0);
        row.addProperty("status", 1);
        row.addProperty("money", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        row.add("nownum", user.get("money"));
        row.addProperty("order_no", orderNo);
        row.addProperty("created_at", StartEndpoints.time(System.currentTimeMillis()));
        b.store.rows("walletBalanceLog", user).add(0, row);
        return row;
    }

    /** A bill order paid, the payment listed with the goods payments. */
    private static void orderPaid(Backend b, JsonObject o, BigDecimal amount, int paytype) {
        OrderEndpoints.paid(b, o.get("id").getAsInt(), paytype);
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(b));
        row.add("order_no", o.get("order_no"));
        row.addProperty("title", "支付货款");
        row.addProperty("money", amount.toPlainString());
        row.addProperty("zt", 0);
        row.addProperty("created_at", StartEndpoints.time(System.currentTimeMillis()));
        b.store.rows("walletMoneyLog", b.store.user(o.get("user_id").getAsInt())).add(0, row);
    }

    /** The user's order of that id awaiting payment, or null. */
    private static JsonObject order(Backend b, JsonObject user, int id) {
        JsonObject o = find(HomeEndpoints.orders(b), id);
        return o == null || o.get("user_id").getAsInt() != user.get("id").getAsInt()
                || o.get("order_status").getAsInt() != 0 ? null : o;
    }

    /** What the checkout costs: its price (the bill's before checkout) and the orders merged into it. */
    private static BigDecimal total(Backend b, JsonObject o) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject m : HomeEndpoints.orders(b)) {
            if (m == o || m.has("merge_id") && m.get("merge_id").getAsInt() == o.get("id").getAsInt()) {
                total = total.add(money(m, m.has("order_cjprice") ? "order_cjprice" : "order_price"));
            }
        }
        return total;
    }

    private static JsonObject find(List<JsonObject> orders, int id) {
        for (JsonObject o : orders) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    /** type "2": the SMS code sent to the user's phone; else the payment password's hash. */
    private static Backend.Reply verify(Store store, JsonObject user, String type, String code) {
        if ("2".equals(type)) {
            return store.checkCode(Store.str(user, "auth_mobile"), code) ? null : fail(6, "验证码错误");
        }
        String password = Store.str(user, "paypasswd");
        return password != null && password.equals(code) ? null : fail(6, "支付密码错误");
    }

    /** Takes the amount from the balance; false if it is short. */
    private static boolean take(JsonObject user, BigDecimal amount) {
        BigDecimal money = money(user, "money");
        if (money.compareTo(amount) < 0) {
            return false;
        }
        user.addProperty("money", money.subtract(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return true;
    }

    static Map<String, JsonObject> payments(Backend b) {
        return b.store.table("payments", LinkedHashMap::new);
    }

    /** A pending payment with a billing service. */
    private static JsonObject payment(Backend b, String kind, JsonObject user, BigDecimal amount, int paytype, int ref) {
        JsonObject p = new JsonObject();
        String sn = "PAY" + System.currentTimeMillis() + nextId(b);
        p.addProperty("sn", sn);
        p.addProperty("kind", kind);
        p.add("user_id", user.get("id"));
        p.addProperty("amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        p.addProperty("paytype", paytype);
        p.addProperty("ref", ref);
        p.addProperty("paid", false);
        payments(b).put(sn, p);
        return p;
    }

    /** What the app needs to start the payment (ArousePaymentEntity): WeChat pay, Alipay, QR, mini-program. */
    private static JsonObject launch(Backend b, JsonObject p) {
        String sn = Store.str(p, "sn");
        JsonObject d = new JsonObject();
        d.add("paytype", p.get("paytype"));
        d.addProperty("order_sn", sn);
        d.add("money", p.get("amount"));
        d.addProperty("appid", "");
        d.addProperty("partnerid", "1900000109");
        d.addProperty("prepayid", "wx" + sn);
        d.addProperty("noncestr", Integer.toHexString(sn.hashCode()));
        d.addProperty("timestamp", System.currentTimeMillis() / 1000);
        d.addProperty("package", "Sign=WXPay");
        d.addProperty("sign", Integer.toHexString(("sign" + sn).hashCode()));
        d.addProperty("sn", "out_trade_no=" + sn + "&total_amount=" + Store.str(p, "amount"));
        d.addProperty("pay_info", b.url() + "qr/" + sn);
        d.addProperty("query_url", b.url() + "payquery?sn=" + sn);
        return d;
    }

    private static int nextId(Backend b) {
        return b.store.table("walletNextId", () -> new int[]{10000})[0]++;
    }

    private static BigDecimal amount(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal money(JsonObject o, String key) {
        BigDecimal v = amount(Store.str(o, key));
        return v == null ? BigDecimal.ZERO : v;
    }
}
