/* Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves here: the data of an opened notification. */
package cn.jpush.android.api;

public class NotificationMessage {
    /** JSON extras attached to the notification. */
    public String notificationExtras;
}
