/* Part of the backend stand-in: the endpoints of login, registration, third-party sign-in and
 * phone binding, plus WeChat's two web API calls, which the setting points here. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonObject;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Backend b) {
        Store store = b.store;
        b.on("apploginverifyCode", r -> {
            String mobile = r.get("mobile");
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                return fail(1, "手机号格式有误");
            }
            store.sendCode(mobile);
            return ok("验证码已发送", null);
        });
        // 验证码只核对一次；bind_mobile 只做这一步
        b.on("bind_mobile", r -> store.checkCode(first(r, "mobile", "auth_mobile"), first(r, "codes", "code_mobile", "code"))
                ? ok("验证成功", null) : fail(1, "验证码错误"));
        // type 1 手机号 + 验证码，type 2 账号（手机号）+ 密码（app 传来的摘要）
        b.on("apploginv", r -> {
            String mobile = r.get("mobile");
            JsonObject user = store.userByPhone(mobile);
            if (r.getInt("type", 0) == 1) {
                if (!store.checkCode(mobile, r.get("code"))) {
                    return fail(1, "验证码错误");
                }
                return user == null ? fail(1, "该手机号未注册") : ok("登录成功", user);
            }
            String passwd = user == null ? null : Store.str(user, "passwd");
            return passwd != null && !passwd.isEmpty() && passwd.equals(r.get("code"))
                    ? ok("登录成功", user) : fail(1, "账号或密码错误");
        });
        b.on("newpromotion", r -> {
            String mobile = r.get("auth_mobile");
            String invite = r.get("yphone");
            if (!store.checkCode(mobile, r.get("code_mobile"))) {
                return fail(1, "验证码错误");
            }
            if (store.userByPhone(mobile) != null) {
                return fail(1, "该手机号已注册");
            }
            if (invite != null && !invite.isEmpty() && byField(store, "code", invite) == null) {
                return fail(1, "邀请码不存在");
            }
            JsonObject user = store.register(mobile);
            user.addProperty("passwd", r.get("pwd"));
            user.addProperty("top_code", invite == null ? "" : invite);
            return ok("注册成功", user);
        });
        // 第三方登录：微信 openid 记在 wechat（和 openid），支付宝 user_id 记在 alipay
        b.on("wxlogin", r -> {
            String openid = r.get("openid");
            JsonObject user = openid == null || openid.isEmpty() ? null
                    : byField(store, r.getInt("type", 1) == 1 ? "wechat" : "alipay", openid);
            return user == null ? fail(1, "请绑定手机号") : ok("登录成功", user);
        });
        b.on("otherbind", r -> bind(store, r, r.get("yphone"), r.get("openid")));
        b.on("wxloginregister", r -> bind(store, r, r.get("invited_code"),
                r.getInt("type", 1) == 1 ? r.get("wechat") : r.get("userid")));
        b.on("wxloginBindmobile", r -> bind(store, r, r.get("invited_code"),
                r.getInt("type", 1) == 1 ? r.get("openid") : r.get("userid")));
        b.on("appalipay", r -> ok(b.seed("alipayAuthInfo").getAsString()));

        // 微信开放平台：本机只有一个微信账号（seed 的 wechatUser），任何非空 code 都换得到它
        JsonObject wx = b.seed("wechatUser").getAsJsonObject();
        // WeChat's real token exchange also requires appid, secret and grant_type, and accepts
        // each code only once and only for a short time. This stub ignores those values and lets
        // the same code be exchanged again and again. It returns tokens made from the code instead
        // of issued ones.
        b.on("sns/oauth2/access_token", r -> {
            String code = r.get("code");
            if (code == null || code.isEmpty()) {
                return Backend.raw(wxError(40029, "invalid code"));
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", "ACCESS_" + code);
            token.addProperty("expires_in", 7200);
            token.addProperty("refresh_token", "REFRESH_" + code);
            token.add("openid", wx.get("openid"));
            token.addProperty("scope", "snsapi_userinfo");
            token.add("unionid", wx.get("unionid"));
            return Backend.raw(token);
        });
        // WeChat rejects an access_token it never issued, or one whose expires_in has run out.
        // This stub accepts any token that starts with ACCESS_, for as long as it runs. It also
        // ignores the lang value that WeChat reads.
        b.on("sns/userinfo", r -> {
            String token = r.get("access_token");
            if (token == null || !token.startsWith("ACCESS_") || !wx.get("openid").getAsString().equals(r.get("openid"))) {
                return Backend.raw(wxError(40014, "invalid access_token"));
            }
            JsonObject info = wx.deepCopy();
            info.addProperty("headimgurl", b.url() + Store.str(wx, "headimgurl"));
            return Backend.raw(info);
        });
    }

    /** Binds a third-party account to the phone's account, made first if the phone is new. */
    private static Backend.Reply bind(Store store, Backend.Request r, String invite, String openid) {
        String mobile = r.get("auth_mobile");
        if (!store.checkCode(mobile, r.get("code_mobile"))) {
            return fail(1, "验证码错误");
        }
        if (openid == null || openid.isEmpty()) {
            return fail(1, "授权信息有误");
        }
        JsonObject user = store.userByPhone(mobile);
        if (user == null) {
            user = store.register(mobile);
            user.addProperty("top_code", invite == null ? "" : invite);
            String nickname = r.get("nickname");
            if (nickname != null && !nickname.isEmpty()) {
                user.addProperty("username", nickname);
                user.addProperty("nickname", nickname);
            }
            if (r.get("avatar") != null) {
                user.addProperty("avatar", r.get("avatar"));
            }
        }
        if (r.getInt("type", 1) == 1) {
            user.addProperty("wechat", openid);
            user.addProperty("openid", openid);
        } else {
            user.addProperty("alipay", openid);
        }
        return ok("绑定成功", user);
    }

    private static JsonObject byField(Store store, String key, String value) {
        for (JsonObject u : store.users.values()) {
            if (value.equals(Store.str(u, key))) {
                return u;
            }
        }
        return null;
    }

    private static String first(Backend.Request r, String... keys) {
        for (String key : keys) {
            if (r.get(key) != null) {
                return r.get(key);
            }
        }
        return null;
    }

    private static JsonObject wxError(int code, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("errcode", code);
        e.addProperty("errmsg", msg);
        return e;
    }
}
