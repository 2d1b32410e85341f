/* Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves here: the service the app subclasses to host the push connection; here it does nothing. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
