/* Part of the backend stand-in: the app update download (see README). */
package backend;

import static backend.Backend.ok;

final class PushEndpoints {

    private PushEndpoints() {
    }

    static void register(Backend b) {
        // 新版安装包（seed "version" 的 android），下载到的就是这段应答
        b.on("apk/app.apk", r -> ok("新版安装包"));
    }
}
