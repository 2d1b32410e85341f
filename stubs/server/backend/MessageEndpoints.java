/* Part of the backend stand-in: the endpoints of issue 11's area (see README): system messages
 * and the notice list the help centre shows. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MessageEndpoints {

    private static final int PAGE_SIZE = 10;

    private MessageEndpoints() {
    }

    /** One page of a list in the shape the app parses: {last_page, data}. */
    static JsonObject page(JsonArray all, int page) {
        JsonArray data = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * PAGE_SIZE; i < all.size() && data.size() < PAGE_SIZE; i++) {
            data.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("last_page", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        o.add("data", data);
        return o;
    }

    /** The start's notices, the help centre's and how to earn points (type 11). */
    static JsonArray notices(Backend b) {
        JsonArray all = b.seed("notices").getAsJsonArray().deepCopy();
        all.addAll(b.seed("helpNotices").getAsJsonArray());
        all.addAll(b.seed("pointsNotices").getAsJsonArray());
        return all;
    }

    static void register(Backend b) {
        b.on("getMessage", r -> ok(page(b.seed("messages").getAsJsonArray(), r.getInt("page", 1))));
        b.on("getMessageDetail", r -> {
            JsonObject m = StartEndpoints.find(b.seed("messages"), "id", String.valueOf(r.getInt("id", 0)));
            return m == null ? fail(1, "消息不存在") : ok(m);
        });
        b.on("notice_list", r -> {
            JsonArray typed = new JsonArray();
            for (JsonElement e : notices(b)) {
                if (String.valueOf(r.getInt("type", 0)).equals(e.getAsJsonObject().get("type").getAsString())) {
                    typed.add(e);
                }
            }
            return ok(page(typed, r.getInt("page", 1)));
        });
        b.on("notice_detail", r -> {
            JsonObject n = StartEndpoints.find(notices(b), "id", String.valueOf(r.getInt("id", 0)));
            return n == null ? fail(1, "公告不存在") : ok(n);
        });
    }
}
