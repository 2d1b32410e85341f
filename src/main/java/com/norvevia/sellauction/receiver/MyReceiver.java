/*
 * Receives JPush events. Custom messages are only logged, and an opened notification is routed by
 * its extras string, either handled in place or carried into SplashActivity. The remaining
 * overrides only call the superclass.
 */
package com.norvevia.sellauction.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.socks.library.KLog;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.ui.SplashActivity;
import com.norvevia.sellauction.utils.JumActivityUtils;

public class MyReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        try{
            KLog.json("MyReceiver",notificationMessage.notificationExtras);

            // With an application context and a non-zero activity count, JumActivityUtils acts on
            // the extras directly. Otherwise SplashActivity starts with the extras in its bundle
            // under "data".
            if(MApplication.getAppContext()!=null&&MApplication.getActivityCount()!=0){
                JumActivityUtils.handleMessage(notificationMessage.notificationExtras);
            }else{
                Intent notifyIntent=new Intent(context, SplashActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("data",notificationMessage.notificationExtras);
                notifyIntent.putExtras(bundle);
                // NEW_TASK is needed because the start comes from a receiver context rather than
                // an activity.
                notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(notifyIntent);
            }
        }catch (Exception e){
            KLog.e("MyReceiver", e);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
    }

    private void processCustomMessage(Context context, CustomMessage msg){
        KLog.e(msg.extra);
    }
}
