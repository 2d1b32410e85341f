/* Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves here: there is no chat server, so the choice of server group changes nothing. */
package com.moor.imkf.requesturl;

public class RequestUrl {
    public static final int ALIYUN_REQUEST = 0;

    public static void setRequestBasic(int type) {
    }
}
