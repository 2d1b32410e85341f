/* Stand-in for the Qiniu SDK (com.qiniu:qiniu-android-sdk), which no registry serves here: called once when an upload ends. */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
