/*
 * Gson binding for a flat account record with no nested objects, each field filled from the key in
 * its @SerializedName. Counts, flags and ids are mostly ints and the rest are Strings kept exactly
 * as sent, including amounts. Keys that are missing leave 0 or null, and nothing here validates or
 * converts values.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so a parsed record can be passed whole wherever a Serializable is required.
 */
public class ShareDetailEntity implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("username")
    public String username;
    @SerializedName("openid")
    public String openid;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("citys")
    public String citys;
    /**
     * Int fields such as this one become 0 when their key is missing, which cannot be told apart
     * from a real 0.
     */
    @SerializedName("integral")
    public int integral;
    @SerializedName("invitation_code")
    public String invitationCode;
    @SerializedName("is_vip")
    public int isVip;
    @SerializedName("vipstar")
    public int vipstar;
    @SerializedName("fan")
    public String fan;
    @SerializedName("all_friends")
    public int allFriends;
    @SerializedName("jid")
    public String jid;
    @SerializedName("banked_at")
    public String bankedAt;
    /**
     * A String, unlike the int is_* fields around it, so a bare 1 arrives as "1" and must be
     * compared as text.
     */
    @SerializedName("is_delete")
    public String isDelete;
    @SerializedName("bank_acct_type")
    public String bankAcctType;
    @SerializedName("commission")
    public String commission;
    @SerializedName("success_commission")
    public String successCommission;
    @SerializedName("age")
    public String age;
    @SerializedName("backmoney")
    public String backmoney;
    @SerializedName("vipstart_at")
    public String vipstartAt;
    @SerializedName("backendtime")
    public String backendtime;
    @SerializedName("backstarttime")
    public String backstarttime;
    @SerializedName("is_back")
    public int isBack;
    @SerializedName("zheng")
    public String zheng;
    @SerializedName("prov_code")
    public String provCode;
    @SerializedName("area_code")
    public String areaCode;
    @SerializedName("is_bank")
    public int isBank;
    @SerializedName("area")
    public String area;
    @SerializedName("province")
    public String province;
    @SerializedName("auth_mobile")
    public String authMobile;
    @SerializedName("is_shiming")
    public int isShiming;
    @SerializedName("deposit")
    public String deposit;
    /**
     * An int, so the value must be a whole number within the int range; a fractional or larger
     * value makes the parse fail.
     */
    @SerializedName("auth_time")
    public int authTime;
    /**
     * pid1 to pid4 and pid are separate int fields, and each is 0 when its key is absent.
     */
    @SerializedName("pid1")
    public int pid1;
    @SerializedName("pid2")
    public int pid2;
    @SerializedName("pid3")
    public int pid3;
    @SerializedName("pid4")
    public int pid4;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("gender")
    public int gender;
    @SerializedName("idcard")
    public String idcard;
    @SerializedName("top_code")
    public String topCode;
    @SerializedName("is_super")
    public int isSuper;
    @SerializedName("register")
    public int register;
    @SerializedName("pid")
    public int pid;
    @SerializedName("backtype")
    public int backtype;
    @SerializedName("vipend_at")
    public String vipendAt;
    @SerializedName("birday_at")
    public String birdayAt;
    @SerializedName("is_register")
    public int isRegister;
    @SerializedName("rechargetime")
    public String rechargetime;
    /**
     * Kept as text, like the other amounts here, so "10.00" is stored exactly as sent, with no
     * float rounding.
     */
    @SerializedName("balance")
    public String balance;
    @SerializedName("bank_code")
    public String bankCode;
    @SerializedName("card_id")
    public String cardId;
    @SerializedName("card_name")
    public String cardName;
    @SerializedName("city")
    public String city;
    @SerializedName("code")
    public String code;
    @SerializedName("commissontime")
    public String commissontime;
    @SerializedName("default_address")
    public String defaultAddress;
    @SerializedName("dmobile")
    public String dmobile;
    @SerializedName("effective")
    public int effective;
    /**
     * Int like auth_time, so the same whole-number rule applies.
     */
    @SerializedName("face_time")
    public int faceTime;
    @SerializedName("faceimg")
    public String faceimg;
    @SerializedName("member_id")
    public String memberId;
    @SerializedName("occupation")
    public String occupation;
    @SerializedName("poster")
    public String poster;
    @SerializedName("provinces")
    public String provinces;
    @SerializedName("shenheed_at")
    public String shenheedAt;
    @SerializedName("tel_no")
    public String telNo;
}
