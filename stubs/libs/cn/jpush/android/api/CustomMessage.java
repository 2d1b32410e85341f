/* Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves here: the data of a custom (in-app) message. */
package cn.jpush.android.api;

public class CustomMessage {
    /** JSON extras attached to the message. */
    public String extra;
}
