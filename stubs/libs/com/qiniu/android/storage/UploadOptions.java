/* Stand-in for the Qiniu SDK (com.qiniu:qiniu-android-sdk), which no registry serves here: upload options (none are used here). */
package com.qiniu.android.storage;

public class UploadOptions {
}
