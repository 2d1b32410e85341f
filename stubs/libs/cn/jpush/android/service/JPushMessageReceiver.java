/* Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves here: turns the broadcasts the push service would send into the overridable callbacks. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage msg = new NotificationMessage();
            msg.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            msg.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            msg.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
            msg.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onNotifyMessageOpened(context, msg);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage msg = new CustomMessage();
            msg.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            msg.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            msg.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            msg.contentType = intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE);
            msg.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, msg);
        } else if (JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION.equals(action)) {
            onMultiActionClicked(context, intent);
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {
            onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }
}
