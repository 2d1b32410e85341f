/*
 * Gson maps the logged-in user's profile onto one flat set of public fields, each bound to its
 * JSON key with @SerializedName. Most values stay strings, including amounts, codes and most
 * times, while flags and a few ids are ints. A quoted number in an int field is still parsed, but
 * a non-numeric one makes the whole parse throw. Serializable lets the whole profile be written or
 * passed as one object.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginEntity implements Serializable {


    /**
     * id : 3302
     * jid : 166595
     * username :
     * passwd :
     * pid : 49
     * pid1 : 49
     * pid2 :
     * pid3 : 0
     * pid4 : 0
     * avatar : http://203.0.113.10:8086/uploads/20200404/95b0ef9c15cbc65f65e15531038f3828.jpg
     * openid : null
     * commission : 1200.00
     * code : 8562
     * card_id :
     * card_name :
     * top_code : 678759
     * gender : 0
     * success_commission : 0.00
     * integral : 1.00
     * member_id : null
     * wechat : null
     * register : 0
     * poster:海报
     * effective : 0
     * shenheed_at : 2020-04-26 22:51:50
     * is_shiming : 1
     * auth_time : 1590329514
     * auth_mobile :
     * bank_code : 8562
     * bank_acct_type : 2
     * banked_at : 2020-05-25 00:00:00
     * rechargetime : 2020-05-27 00:00:00
     * backtype:账户是否有效（是否已超20天上课）
     * is_back:是否回本
     * backendtime:回成本截止日期
     * commissontime：出佣截止时间
     * backstarttime:充值回成本开始计算时间
     * backmoney回成本钱
     * isgrade:是否加速3个月
     * <p>
     * prov_code : 110000
     * city : 1212
     * area : 111
     * citys : 北京
     * provinces : 北京
     * created_at : 2020-04-15 22:02:02
     * updated_at : 2020-04-27 00:00:58
     * is_delete : 0
     */

    @SerializedName("id")
    public int id;
    /**
     * jid is a String though the sample sends a bare number, so a numeric jid arrives as its digit
     * text.
     */
    @SerializedName("jid")
    public String jid;
    @SerializedName("username")
    public String username;
    @SerializedName("passwd")
    public String passwd;
    @SerializedName("pid")
    public int pid;
    @SerializedName("pid1")
    public int pid1;
    @SerializedName("face_time")
    public String faceTime;
    /**
     * A string, as the sample sends it empty.
     */
    @SerializedName("pid2")
    public String pid2;
    @SerializedName("pid3")
    public int pid3;
    @SerializedName("pid4")
    public int pid4;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("openid")
    public String openid;
    /**
     * commission is text such as "1200.00"; as a String both decimals stay exact.
     */
    @SerializedName("commission")
    public String commission;
    @SerializedName("code")
    public String code;
    /**
     * birday_at and birthday are separate keys, each filled only when its own key is present.
     */
    @SerializedName("birday_at")
    public String birdayAt;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("card_id")
    public String cardId;
    @SerializedName("card_name")
    public String cardName;
    @SerializedName("top_code")
    public String topCode;
    @SerializedName("gender")
    public int gender;
    @SerializedName("success_commission")
    public String successCommission;
    @SerializedName("integral")
    public String integral;
    @SerializedName("member_id")
    public String memberId;
    @SerializedName("wechat")
    public String wechat;
    /**
     * register and is_register are separate int keys; the sample carries only register, so
     * isRegister stays 0 for it.
     */
    @SerializedName("register")
    public int register;
    @SerializedName("is_register")
    public int isRegister;
    @SerializedName("effective")
    public int effective;
    @SerializedName("shenheed_at")
    public String shenheedAt;
    @SerializedName("is_shiming")
    public int isShiming;
    /**
     * An int read from a bare number in the sample; a value past 2147483647 would not fit, and
     * Gson would throw.
     */
    @SerializedName("auth_time")
    public int authTime;
    @SerializedName("auth_mobile")
    public String authMobile;
    @SerializedName("bank_code")
    public String bankCode;
    @SerializedName("bank_acct_type")
    public String bankAcctType;
    @SerializedName("account_number")
    public String accountNumber;
    @SerializedName("banked_at")
    public String bankedAt;
    @SerializedName("rechargetime")
    public String rechargetime;
    @SerializedName("prov_code")
    public String provCode;
    @SerializedName("city")
    public String city;
    @SerializedName("area")
    public String area;
    @SerializedName("citys")
    public String citys;
    /**
     * province and provinces are distinct keys; the sample sends only provinces, so province stays
     * null for it.
     */
    @SerializedName("province")
    public String province;
    @SerializedName("provinces")
    public String provinces;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * isDelete is a String here, while the other is_ flags in this class are ints, so it is
     * compared as text, e.g. "0".
     */
    @SerializedName("is_delete")
    public String isDelete;
    @SerializedName("all_friends")
    public int allFriends;
    @SerializedName("default_address")
    public String defaultAddress;
    @SerializedName("admin_id")
    public int adminId;
    @SerializedName("is_face")
    public int isFace;
    @SerializedName("is_vip")
    public int isVip;
    @SerializedName("is_bank")
    public int isBank;
    @SerializedName("commissontime")
    public String commissontime;
    @SerializedName("backmoney")
    public String backmoney;
    @SerializedName("isgrade")
    public int isgrade;
    @SerializedName("backstarttime")
    public String backstarttime;
    @SerializedName("backendtime")
    public String backendtime;
    @SerializedName("idcard")
    public String idcard;
    @SerializedName("invitation_code")
    public String invitationCode;
    @SerializedName("is_back")
    public int isBack;
    /**
     * backtype and is_back are ints; absent keys leave them at 0.
     */
    @SerializedName("backtype")
    public int backtype;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("alipay")
    public String alipay;
    @SerializedName("poster")
    public String poster;
    @SerializedName("occupation")
    public String occupation;
    @SerializedName("balance")
    public String balance;
    @SerializedName("is_super")
    public int isSuper;
    @SerializedName("vipstart_at")
    public String vipstartAt;
    @SerializedName("vipend_at")
    public String vipendAt;
    @SerializedName("paypasswd")
    public String paypasswd;
    @SerializedName("age")
    public String age;
    @SerializedName("deposit")
    public String deposit;
    @SerializedName("faceimg")
    public String faceimg;
    @SerializedName("zheng")
    public String zheng;
    @SerializedName("fan")
    public String fan;
    @SerializedName("emile")
    public String emile;
    @SerializedName("vipstar")
    public int vipstar;
    @SerializedName("tel_no")
    public String telNo;
    @SerializedName("dmobile")
    public String dmobile;
    @SerializedName("area_code")
    public String areaCode;
    public int loginType = 0;
}
