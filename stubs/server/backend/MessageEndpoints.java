/* Part of the backend stand-in: messages, customer service and help (see README): system messages
 * and the notice list the help centre shows. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MessageEndpoints {

    private MessageEndpoints() {
    }

    /** The start's notices, the help centre's and how to earn points (type 11). */
    static JsonArray notices(Backend b) {
        JsonArray all = b.seed("notices").getAsJsonArray().deepCopy();
        all.addAll(b.seed("helpNotices").getAsJsonArray());
        all.addAll(b.seed("pointsNotices").getAsJsonArray());
        return all;
    }

    static void register(Backend b) {
        b.on("getMessage", r -> ok(Store.page(b.seed("messages").getAsJsonArray(), r)));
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
            return ok(Store.page(typed, r));
        });
        b.on("notice_detail", r -> {
            JsonObject n = StartEndpoints.find(notices(b), "id", String.valueOf(r.getInt("id", 0)));
            return n == null ? fail(1, "公告不存在") : ok(n);
        });
    }
}
