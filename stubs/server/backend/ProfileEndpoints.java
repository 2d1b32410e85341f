/* Part of the backend stand-in: personal centre, settings and account security (see README):
 * profile, feedback and account security. What they change is kept on the stored user (LoginEntity
 * fields: auth_mobile, passwd, paypasswd, emile, openid, alipay, is_bank ...), so the login, the
 * payment dialogs and every screen that reads the user see it. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    /** 1 = not bound / not set, 2 = bound / set, as the account-security screens read them. */
    private static int bound(JsonObject user, String key) {
        String v = Store.str(user, key);
        return v == null || v.isEmpty() ? 1 : 2;
    }

    static void register(Backend b) {
        Store store = b.store;
        // the seed users' profile fields of this area (nickname, level, ID number)
        for (Map.Entry<String, JsonElement> e : b.seed("profiles").getAsJsonObject().entrySet()) {
            JsonObject user = store.user(Integer.parseInt(e.getKey()));
            for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                user.add(f.getKey(), f.getValue());
            }
        }
        List<JsonObject> feedback = store.table("feedback", ArrayList::new);
        List<JsonObject> cancellations = store.table("cancellations", ArrayList::new);
        Backend.Reply wrongCode = fail(1, "验证码错误");

        // 当前等级为用户的 is_vip（0 按第一级，同会员页）；进度为已付款订单的成交额对下一级门槛，money 为还差多少
        b.on("hui_yuan", r -> store.withUser(r, user -> {
            JsonObject level = b.seed("memberLevels").getAsJsonObject().deepCopy();
            JsonArray tiers = level.getAsJsonArray("data");
            int vip = Math.max(1, user.has("is_vip") ? user.get("is_vip").getAsInt() : 0);
            BigDecimal deals = BigDecimal.ZERO;
            for (JsonObject o : OrderEndpoints.all(b)) {
                if (o.get("user_id").getAsInt() == r.user() && o.has("pay_at")) {
                    deals = deals.add(o.get("order_price").getAsBigDecimal());
                }
            }
            BigDecimal next = tiers.get(Math.min(vip, tiers.size() - 1)).getAsJsonObject().get("jiaoyi").getAsBigDecimal();
            level.add("dq", tiers.get(vip - 1).getAsJsonObject().get("title"));
            level.addProperty("bili", Math.min(100, deals.multiply(BigDecimal.valueOf(100)).divide(next, 0, RoundingMode.DOWN).intValue()));
            level.addProperty("money", next.subtract(deals).max(BigDecimal.ZERO).stripTrailingZeros().toPlainString());
            return ok(level);
        }));
        b.on("getQiniutoken", r -> ok("qiniu-upload-token"));
        b.on("edituserdata", r -> store.withUser(r, user -> {
            for (String key : new String[]{"avatar", "nickname"}) {
                String v = r.get(key);
                if (v != null && !v.isEmpty()) {
                    user.addProperty(key, v);
                }
            }
            return ok("修改成功", null);
        }));
        b.on("feedback", r -> {
            JsonObject f = r.body.deepCopy();
            f.addProperty("userId", r.user());
            feedback.add(f);
            return ok("提交成功", null);
        });
        b.on("safetydetail", r -> store.withUser(r, user -> {
            JsonObject s = new JsonObject();
            int shiming = user.has("is_shiming") ? user.get("is_shiming").getAsInt() : 0;
            s.addProperty("autonym", shiming == 4 ? 0 : shiming);
            s.addProperty("emile", bound(user, "emile"));
            s.addProperty("passwd", bound(user, "passwd"));
            s.addProperty("paypasswd", bound(user, "paypasswd"));
            s.addProperty("wechat", bound(user, "openid"));
            s.addProperty("alipay", bound(user, "alipay"));
            s.add("account_number", user.get("username"));
            s.add("mobile", user.get("auth_mobile"));
            return ok(s);
        }));
        // a code sent to a registered phone (the SMS step before a change)
        b.on("bind_mobiles", r -> {
            if (store.userByPhone(r.get("mobile")) == null) {
                return fail(1, "该手机号未注册");
            }
            return store.checkCode(r.get("mobile"), r.get("codes")) ? ok(null) : wrongCode;
        });
        b.on("changemobile", r -> store.withUser(r, user -> {
            String mobile = r.get("mobile");
            if (store.userByPhone(mobile) != null) {
                return fail(1, "该手机号已绑定其他账号");
            }
            if (!store.checkCode(mobile, r.get("code"))) {
                return wrongCode;
            }
            user.addProperty("auth_mobile", mobile);
            return ok("修改成功", null);
        }));
        // id is the account's phone (type 1) or e-mail (type 2) the code went to
        b.on("changepasswd", r -> store.withUser(r, user -> {
            String id = r.get("id");
            boolean own = id != null && (id.equals(Store.str(user, "auth_mobile")) || id.equals(Store.str(user, "emile")));
            if (!own || !store.checkCode(id, r.get("code"))) {
                return wrongCode;
            }
            user.addProperty("passwd", r.get("pawd"));
            return ok("修改成功，请重新登录", null);
        }));
        b.on("changepasswdv", r -> {
            JsonObject user = store.userByPhone(r.get("id"));
            if (user == null) {
                return fail(1, "该手机号未注册");
            }
            if (!store.checkCode(r.get("id"), r.get("code"))) {
                return wrongCode;
            }
            user.addProperty("passwd", r.get("pawd"));
            return ok("修改成功，请重新登录", null);
        });
        b.on("sendEmile", r -> {
            store.sendCode(r.get("emile"));
            return ok("验证码已发送", null);
        });
        // type 0 verifies the bound address, 1 binds a new one, 2 unbinds
        b.on("checkemilecode", r -> store.withUser(r, user -> {
            if (!store.checkCode(r.get("emile"), r.get("code"))) {
                return wrongCode;
            }
            int type = r.getInt("type", 0);
            if (type == 1) {
                user.addProperty("emile", r.get("emile"));
            } else if (type == 2) {
                user.addProperty("emile", "");
            }
            return ok(type == 1 ? "绑定成功" : type == 2 ? "解绑成功" : "验证成功", null);
        }));
        // type 1 WeChat, 2 Alipay; status 1 binds, 2 unbinds
        b.on("bindaccount", r -> store.withUser(r, user -> {
            boolean bind = r.getInt("status", 1) == 1;
            String openid = bind ? r.get("openid") : "";
            if (r.getInt("type", 1) == 1) {
                user.addProperty("openid", openid);
                user.addProperty("wechat", bind ? r.get("nickname") : "");
            } else {
                user.addProperty("alipay", openid);
            }
            return ok(bind ? "绑定成功" : "解绑成功", null);
        }));
        b.on("setpasswd", r -> store.withUser(r, user -> {
            user.addProperty("paypasswd", r.get("pawd"));
            return ok("设置成功", null);
        }));
        b.on("checkpasswd", r -> store.withUser(r, user -> {
            String pawd = Store.str(user, "paypasswd");
            return pawd != null && pawd.equals(r.get("pawd")) ? ok(null) : fail(1, "支付密码错误");
        }));
        b.on("verifyidcard", r -> store.withUser(r, user -> {
            String idcard = r.get("idcard");
            boolean same = idcard != null && (idcard.equalsIgnoreCase(Store.str(user, "idcard"))
                    || idcard.equalsIgnoreCase(Store.str(user, "card_id")));
            return same ? ok(null) : fail(1, "身份证号码与实名信息不一致");
        }));
        // the account is gone: its id answers 101 and its phone finds no account
        b.on("logoutcancel", r -> store.withUser(r, user -> {
            if (!store.checkCode(r.get("mobile"), r.get("code"))) {
                return wrongCode;
            }
            JsonObject c = new JsonObject();
            c.add("userId", user.get("id"));
            c.addProperty("title", r.get("title"));
            c.addProperty("content", r.get("content"));
            cancellations.add(c);
            store.users.remove(user.get("id").getAsInt());
            return ok("注销成功", null);
        }));
        b.on("logoutbank", r -> store.withUser(r, user -> {
            if (!store.checkCode(r.get("auth_mobile"), r.get("code_mobile"))) {
                return wrongCode;
            }
            user.addProperty("is_bank", 0);
            return ok("解绑成功", null);
        }));
    }
}
