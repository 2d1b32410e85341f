/*
 * Event payload classes for this app, each a static nested class that a sender builds and a
 * receiver reads. Most carry a single int code or type, a string, or an entity reference. The
 * WeChat share and pay classes also define int constants to compare against getCode(). The classes
 * share no state apart from those static constants and hold no logic beyond their constructors and
 * getters.
 */
package com.norvevia.sellauction.model;

import com.norvevia.sellauction.entity.AddressListEntity;

//这是全局的事件
public class SellEvent {
    /**
     * Holds a WeChat login code string and a status int, both set once in the constructor and
     * exposed only through getters.
     */
    public static class WxLoginEvent {
        private String code;
        private int status;

        public WxLoginEvent(String code,int status) {
            this.code = code;
            this.status = status;
        }

        public String getCode() {
            return code;
        }

        public int getStatus() {
            return status;
        }
    }
    //这里是微信分享结果的消息
    public static class WeChatShareEvent {
        /**
         * These constants are computed once when the class initialises: Fail is 1, Health is 17,
         * VIDEO_FAIL is 18 and VIDEO_SUCCESS is 19.
         */
        public static int WeChat_Share_Fail=1;
        public static int WeChat_Share_Health=WeChat_Share_Fail+16;
        public static int WeChat_Share_VIDEO_FAIL=WeChat_Share_Fail+17;
        public static int WeChat_Share_VIDEO_SUCCESS=WeChat_Share_Fail+18;
        private int code;
        /**
         * The code is stored as given and is not checked against the constants above, so any int
         * is accepted.
         */
        public WeChatShareEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
    //这个是微信支付成功和失败的消息
    public static class WeChatPayEvent {
        /**
         * Worked values: HEALTH_Fail 16, Doctor_Fail 17, Doctor_Order_Fail 18, ORDER_Fail 32, Fail
         * 48, Health 272, Doctor 289, Doctor_Order 290, ORDER 288. All nine are distinct, so a
         * receiver can tell them apart by equality.
         */
        public static int WeChat_Pay_HEALTH_Fail=16;
        public static int WeChat_Pay_Doctor_Fail=WeChat_Pay_HEALTH_Fail+1;
        public static int WeChat_Pay_Doctor_Order_Fail=WeChat_Pay_HEALTH_Fail+2;
        public static int WeChat_Pay_ORDER_Fail=WeChat_Pay_HEALTH_Fail+16;
        public static int WeChat_Pay_Fail=WeChat_Pay_HEALTH_Fail+32;
        public static int WeChat_Pay_Health=WeChat_Pay_HEALTH_Fail+256;
        public static int WeChat_Pay_Doctor=WeChat_Pay_Health+17;
        public static int WeChat_Pay_Doctor_Order=WeChat_Pay_Health+18;
        public static int WeChat_Pay_ORDER=WeChat_Pay_Health+16;
        private int code;
        public WeChatPayEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
    //微信小程序发来的额外的参数
    public static class WeChatXiaoChengEvent {
        /**
         * Stored exactly as passed, including null, and stays a public field that receivers can
         * read or overwrite.
         */
        public String extraData;
        public WeChatXiaoChengEvent(String extra) {
            this.extraData=extra;
        }
    }
    //这里是更新个人信息的事件
    public static class UpDateUserEvent {
    }
    //刷新界面数据的消息
    public static class RefreshDataEvent {
        /**
         * The meaning of each type value is left to the sender and receiver; nothing here
         * restricts it.
         */
        public int type;

        public RefreshDataEvent(int type) {
            this.type = type;
        }
    }

    //选择地址
    public static class AddressEvent {
        /**
         * Holds the reference passed to the constructor, so a receiver sees the same DataDTO
         * object the sender built.
         */
        public AddressListEntity.DataDTO address;
        public AddressEvent(AddressListEntity.DataDTO am) {
            this.address = am;
        }
    }


    /**
     * 查找设备的消息
     */
    public static class ScanEvent {
        public int type;
        /**
         * Leaves type at its default of 0, so receivers cannot tell it apart from new
         * ScanEvent(0).
         */
        public ScanEvent() {
        }

        public ScanEvent(int type) {
            this.type = type;
        }
    }
    /**
     * 登录的消息
     */
    public static class LoginEvent {
        public int type;
        /**
         * As with ScanEvent, the no-arg form gives type 0.
         */
        public LoginEvent() {
        }

        public LoginEvent(int type) {
            this.type = type;
        }
    }
    /**
     * 通知刷新协议状态
     */
    public static class AgreementEvent {
        public int type;

        public AgreementEvent(int type) {
            this.type = type;
        }
    }
    /**
     * 权限提示消息
     */
    public static class PermissionEvent {
        public int type;

        public PermissionEvent(int type) {
            this.type = type;
        }
    }
    /**
     * 人脸的数据
     */
    public static class FaceEvent {
        /**
         * Leaves base64 null and id 0 until the fields are assigned directly.
         */
        public FaceEvent() {
        }

        public FaceEvent(String base, int id) {
            this.base64 = base;
            this.id = id;
        }

        public String base64;
        public int id;
    }
}
