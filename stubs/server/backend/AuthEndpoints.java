/* Part of the backend stand-in: authentication (see README): real-name
 * verification (name and ID number, with the ID photos and the face capture when the account asks
 * for them: is_face 1), the bank list, the provinces and bank-card binding. What they record is
 * kept on the stored user (is_shiming, idcard, is_bank and the card's LoginEntity fields), so the
 * authentication centre, the bound-card screen and every screen that reads the user see it. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class AuthEndpoints {

    private AuthEndpoints() {
    }

    private static int flag(JsonObject user, String key) {
        JsonElement v = user.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    static void register(Backend b) {
        Store store = b.store;
        // the seed users' verification settings (is_face)
        for (Map.Entry<String, JsonElement> e : b.seed("authProfiles").getAsJsonObject().entrySet()) {
            JsonObject user = store.user(Integer.parseInt(e.getKey()));
            for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                user.add(f.getKey(), f.getValue());
            }
        }
        // what each verification sent (name, ID number, ID photos, face), by user id
        Map<Integer, JsonObject> verifications = store.table("verifications", HashMap::new);

        b.on("bankcode", r -> ok(b.seed("banks")));
        b.on("newauction/js/province.json", r -> ok(b.seed("provinces")));
        b.on("bingidcard", r -> store.withUser(r, user -> {
            JsonObject v = new JsonObject();
            for (String key : new String[]{"name", "IDvard", "newzheng", "newfan", "imagebase"}) {
                v.addProperty(key, r.get(key));
            }
            verifications.put(r.user(), v);
            user.addProperty("is_shiming", 2);
            user.addProperty("idcard", r.get("IDvard"));
            return ok("认证成功", null);
        }));
        b.on("isbank", r -> store.withUser(r, user -> {
            if (flag(user, "is_shiming") != 2) {
                return fail(1, "请先完成实名认证");
            }
            if (!store.checkCode(r.get("mobile"), r.get("codes"))) {
                return fail(1, "验证码错误");
            }
            boolean change = flag(user, "is_bank") == 3;
            String[][] fields = {{"card_name", "name"}, {"tel_no", "mobile"}, {"bank_acct_type", "depositValue"},
                    {"bank_code", "kaihuhang"}, {"card_id", "cardNumber"}, {"idcard", "idcard"},
                    {"prov_code", "pro"}, {"area_code", "cti"}, {"provinces", "province"}, {"citys", "city"}};
            for (String[] f : fields) {
                user.addProperty(f[0], r.get(f[1]));
            }
            user.addProperty("is_bank", 3);
            return ok(change ? "修改成功" : "绑定成功", null);
        }));
    }
}
