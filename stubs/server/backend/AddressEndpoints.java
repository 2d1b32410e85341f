/* Part of the backend stand-in: receiving addresses (see README): each user's addresses,
 * and the delivery address of a points order. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AddressEndpoints {

    private static final String[] FIELDS = {"username", "phone", "province", "city", "region", "address"};

    private AddressEndpoints() {
    }

    /** A user's addresses (shape of AddressListEntity.DataDTO), seeded from "addresses". */
    static List<JsonObject> addresses(Backend b, int user) {
        Map<Integer, List<JsonObject>> byUser = b.store.table("addresses", () -> {
            Map<Integer, List<JsonObject>> m = new HashMap<>();
            for (JsonElement e : b.seed("addresses").getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                m.computeIfAbsent(a.get("uid").getAsInt(), k -> new ArrayList<>()).add(a);
            }
            return m;
        });
        return byUser.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private static JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject a : list) {
            if (a.get("id").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    /** Copies the form's fields; type 1 makes it the user's only default. */
    private static void fill(JsonObject a, Backend.Request r, List<JsonObject> list) {
        for (String key : FIELDS) {
            a.addProperty(key, r.get(key));
        }
        a.addProperty("updated_at", StartEndpoints.time(System.currentTimeMillis()));
        if (r.getInt("type", 0) == 1) {
            list.forEach(o -> o.addProperty("type", 0));
        }
        a.addProperty("type", r.getInt("type", 0));
    }

    static void register(Backend b) {
        Store store = b.store;
        b.on("address_lists", r -> store.withUser(r, user -> {
            // 默认地址在前，其余新的在前
            List<JsonObject> all = new ArrayList<>(addresses(b, r.user()));
            all.sort(Comparator.comparingInt((JsonObject a) -> a.get("type").getAsInt())
                    .thenComparingInt(a -> a.get("id").getAsInt()).reversed());
            return ok(Store.page(all, r));
        }));
        b.on("address_add", r -> store.withUser(r, user -> {
            for (String key : FIELDS) {
                if (r.get(key) == null || r.get(key).isEmpty()) {
                    return fail(1, "请填写完整的收货地址");
                }
            }
            List<JsonObject> list = addresses(b, r.user());
            int id = 1;
            for (List<JsonObject> other : store.<Map<Integer, List<JsonObject>>>table("addresses", HashMap::new).values()) {
                for (JsonObject a : other) {
                    id = Math.max(id, a.get("id").getAsInt() + 1);
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("uid", r.user());
            a.addProperty("openid", "");
            a.addProperty("is_delete", "0");
            a.addProperty("created_at", StartEndpoints.time(System.currentTimeMillis()));
            fill(a, r, list);
            list.add(a);
            return ok("添加成功", null);
        }));
        b.on("address_update", r -> {
            List<JsonObject> list = addresses(b, r.user());
            JsonObject a = find(list, r.getInt("id", 0));
            if (a == null) {
                return fail(1, "地址不存在");
            }
            fill(a, r, list);
            return ok("修改成功", null);
        });
        b.on("address_del", r -> {
            List<JsonObject> list = addresses(b, r.user());
            JsonObject a = find(list, r.getInt("id", 0));
            if (a == null) {
                return fail(1, "地址不存在");
            }
            list.remove(a);
            return ok("删除成功", null);
        });
        b.on("address_defaults", r -> {
            List<JsonObject> list = addresses(b, r.user());
            JsonObject a = find(list, r.getInt("id", 0));
            if (a == null) {
                return fail(1, "地址不存在");
            }
            list.forEach(o -> o.addProperty("type", 0));
            a.addProperty("type", 1);
            return ok("设置成功", null);
        });
        // 积分订单改收货地址
        b.on("integraldeleteaddressedit", r -> {
            JsonObject order = MallEndpoints.orders(b).get(r.getInt("orderid", 0));
            if (order == null || order.get("uid").getAsInt() != r.user()) {
                return fail(1, "订单不存在");
            }
            order.addProperty("name", r.get("name"));
            order.addProperty("mobile", r.get("mobile"));
            order.addProperty("address", r.get("address"));
            return ok("修改成功", null);
        });
    }
}
