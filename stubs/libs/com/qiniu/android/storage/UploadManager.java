/* Stand-in for the Qiniu SDK (com.qiniu:qiniu-android-sdk), which no registry serves here: "uploads" by copying the file into the app's files dir under the key, then reports the result on the main thread. */
package com.qiniu.android.storage;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadManager {

    public UploadManager() {
    }

    /**
     * The options argument is ignored, and the copy runs on the calling thread, so put returns
     * only after it ends. The SDK, by contrast, applies the options and uploads in the background.
     */
    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        String storedKey = key != null ? key : (file != null ? file.getName() : null);
        ResponseInfo info;
        JSONObject response = null;
        if (token == null || token.isEmpty()) {
            info = new ResponseInfo(401, "invalid token");
        } else if (file == null || !file.isFile()) {
            info = new ResponseInfo(-3, "file not found: " + file);
        } else {
            try {
                File dir = filesDir();
                File target = new File(dir, storedKey);
                if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new java.io.IOException("bad key: " + storedKey);
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new java.io.IOException("cannot create " + parent);
                }
                copy(file, target);
                response = new JSONObject();
                response.put("key", storedKey);
                info = new ResponseInfo(200, null);
            } catch (Exception e) {
                info = new ResponseInfo(-1, String.valueOf(e.getMessage()));
                response = null;
            }
        }
        deliver(handler, storedKey, info, response);
    }

    private static void deliver(final UpCompletionHandler handler, final String key,
                                final ResponseInfo info, final JSONObject response) {
        if (handler == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handler.complete(key, info, response);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, response));
        }
    }

    private static File filesDir() throws Exception {
        Application app = (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        if (app == null) {
            throw new IllegalStateException("no application");
        }
        return app.getFilesDir();
    }

    private static void copy(File from, File to) throws Exception {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
