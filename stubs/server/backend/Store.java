/* Part of the backend stand-in: what the app writes (accounts, SMS codes and each area's tables),
 * kept in memory for one run and read back by the endpoints that list it. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Supplier;

public class Store {

    private static final int PAGE_SIZE = 10;

    private final Backend backend;
    /** Accounts by id, in the shape of the app's LoginEntity. */
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** The last SMS code per phone; not sent, printed for the harness and tests to type in. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Object> tables = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 1000;

    Store(Backend backend) {
        this.backend = backend;
        for (JsonElement user : backend.seed("users").getAsJsonArray()) {
            JsonObject u = user.getAsJsonObject().deepCopy();
            users.put(u.get("id").getAsInt(), u);
            nextUserId = Math.max(nextUserId, u.get("id").getAsInt() + 1);
        }
    }

    /** An area's own state, made on first use. */
    @SuppressWarnings("unchecked")
    public <T> T table(String name, Supplier<T> init) {
        return (T) tables.computeIfAbsent(name, k -> init.get());
    }

    /** Answers for the request's user, or asks to log in (101). */
    public Backend.Reply withUser(Backend.Request r, Function<JsonObject, Backend.Reply> f) {
        JsonObject user = user(r.user());
        return user == null ? Backend.fail(101, "请先登录") : f.apply(user);
    }

    /** The user's rows of a seeded table (each row has its "user_id"), copied in on first use. */
    public List<JsonObject> rows(String table, JsonObject user) {
        Map<Integer, List<JsonObject>> byUser = table(table, () -> {
            Map<Integer, List<JsonObject>> m = new LinkedHashMap<>();
            for (JsonElement e : backend.seed(table).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                m.computeIfAbsent(o.get("user_id").getAsInt(), k -> new ArrayList<>()).add(o);
            }
            return m;
        });
        return byUser.computeIfAbsent(user.get("id").getAsInt(), k -> new ArrayList<>());
    }

    /** One page (10 rows) of a list as the app's lists read it: data, total, current_page, last_page. */
    public static JsonObject page(Iterable<? extends JsonElement> rows, Backend.Request r) {
        int page = Math.max(1, r.getInt("page", 1));
        JsonArray data = new JsonArray();
        int total = 0;
        for (JsonElement row : rows) {
            if (total++ / PAGE_SIZE == page - 1) {
                data.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE));
        o.add("data", data);
        return o;
    }

    public JsonObject user(int id) {
        return users.get(id);
    }

    /** The account as the app's LoginEntity reads it: the balance kept in "money" goes out as "balance",
     * the paid entry deposit as "deposit" (0.00 when none). */
    public JsonObject entity(int id) {
        JsonObject u = users.get(id);
        if (u == null) {
            return null;
        }
        JsonObject e = u.deepCopy();
        e.add("balance", u.get("money"));
        if (!e.has("deposit")) {
            e.addProperty("deposit", "0.00");
        }
        return e;
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (phone != null && phone.equals(str(u, "auth_mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** A new account from the seed's account template. */
    public JsonObject register(String phone) {
        JsonObject u = backend.seed("newUser").getAsJsonObject().deepCopy();
        int id = nextUserId++;
        u.addProperty("id", id);
        u.addProperty("auth_mobile", phone);
        u.addProperty("username", phone);
        u.addProperty("code", String.valueOf(100000 + id));
        users.put(id, u);
        return u;
    }

    public String sendCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("backend stand-in: SMS code for " + phone + " is " + code);
        return code;
    }

    /** A code is good once. */
    public boolean checkCode(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone)) && smsCodes.remove(phone) != null;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
