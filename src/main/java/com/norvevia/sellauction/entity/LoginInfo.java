/*
 * Holds user and account values as public fields that callers set directly, and copies most of
 * them into a new string map through getMap.
 */
package com.norvevia.sellauction.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LoginInfo implements Serializable {
    public String userid;
    /**
     * Starts as "1", so getMap yields type = "1" unless a caller overwrites it; every other String
     * field here starts out null.
     */
    public String type = "1";
    /**
     * An int that getMap does not copy, so it never appears in the map.
     */
    public int othertype;
    public String avatar;
    public String username;
    public String mobile;
    public String auth_mobile;
    public String idcard;   //身份证号码
    public String nickname;
    public String image_base64;
    public String code_mobile;
    public String cti;
    public String openid;
    /**
     * Not copied by getMap either, so it is absent from the returned map.
     */
    public String unionid;
    public String invited_code;
    public String pwd; // 密码
    public String newfan;
    public String newzheng;
    public String cardNumber;
    public String name;
    public String gender; // 性别
    public String pro;
    public String city;
    public String province;
    public String code;
    public String depositValue;
    public String kaihuhang;

    /**
     * Builds a new HashMap on each call with 25 entries, each keyed by its field's name. Changing
     * a field afterwards does not touch a map that was already returned. HashMap allows null
     * values, so an unset field still shows up as a key mapped to null, and a caller that must
     * drop empty entries has to filter them itself.
     */
    public Map<String, String> getMap() {
        Map<String, String> params = new HashMap<>();
        params.put("username", this.username);
        params.put("idcard", this.idcard);
        params.put("invited_code", this.invited_code);
        params.put("auth_mobile", this.auth_mobile);
        params.put("code_mobile", this.code_mobile);
        params.put("image_base64", this.image_base64);
        params.put("pwd", this.pwd);
        params.put("type", this.type);
        params.put("depositValue", this.depositValue);
        params.put("kaihuhang", this.kaihuhang);
        params.put("pro", this.pro);
        params.put("cti", this.cti);
        params.put("province", this.province);
        params.put("city", this.city);
        params.put("mobile", this.mobile);
        params.put("name", this.name);
        params.put("cardNumber", this.cardNumber);
        params.put("newzheng", this.newzheng);
        params.put("newfan", this.newfan);
        params.put("nickname", this.nickname);
        params.put("avatar", this.avatar);
        params.put("openid", this.openid);
        params.put("gender", this.gender);
        params.put("code", this.code);
        params.put("userid", this.userid);
        return params;
    }

}
