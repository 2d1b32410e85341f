/* Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves here: records which server group was chosen. */
package com.moor.imkf.requesturl;

public class RequestUrl {
    public static final int ALIYUN_REQUEST = 0;
    public static final int TENCENT_REQUEST = 1;

    static int requestBasic = ALIYUN_REQUEST;

    public static synchronized void setRequestBasic(int type) {
        requestBasic = type;
    }
}
