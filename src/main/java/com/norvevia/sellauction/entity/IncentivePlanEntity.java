/*
 * Gson maps an incentive-plan response: a start time, plan text, an amount, an int typev, an end
 * time, and three nested blocks. all, deal and invitw all use AllDTO, which declares the union of
 * the keys those blocks carry. Each instance keeps only the keys its own block sends and leaves
 * the rest at 0, 0.0 or null. Both classes are Serializable, so the plan can be serialized
 * together with its blocks.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IncentivePlanEntity implements Serializable {

    /**
     * starttime : 2022-03-01 10:49:49
     * money : 100000.00
     * typev : 0
     * content : 1.月出样激励计划：首月出样30000元现金；
     * 2.到达100000，即可享受10%出样赏金
     * 150000，即可享受12%出样赏金
     * 200000，即可享受15%出样赏金
     * 500000，即可享受18%出样赏金
     * 1000000，即可享受20%出样赏金
     * 3.次月出样数达到前一月的120%，即可享受前一月数量10%出样金额现金；
     * 4.后面同理可享受相应的现金奖赏；
     * 5.出样奖金都在出样第三个月发放。
     * <p>
     * 2.邀请激励计划：
     * 邀请5个人，并且符合条件6000元现金；
     * 邀请20个人以上，每人6000元现金；
     * 邀请100个人以上，每人6000元现金；
     * 邀请200个人以上，每人6000元现金；
     * 邀请500个人以上，每人6000元现金.
     * endtime : 0
     * all : {"numbers":2,"nums":"0","werror":"成功邀请5人且5人均充值满1000元即给1000元爽当期，邀请越多ytyt","bili":"0.20","goods":"20","undone":1,"date":["新华花园壹号营销中心"],"datenums":["11.60"],"invitw":{"numbers":6,"nums":"1","invitwbili":"0.05","werror":"邀请人**2**进行243418的投资即可达成，相对于奖励，投资金额翻量6倍，奖励越多"},"deal":{"numbers":5,"nums":8000,"dwerror":"每人成交超过1000货款元即可达成，成交绩越高，发放的现金越多","dbili":"200","ddate":[[]],"ddatenums":[]}}
     */

    @SerializedName("starttime")
    public String starttime;
    @SerializedName("content")
    public String content;
    @SerializedName("all")
    public AllDTO all;
    @SerializedName("deal")
    public AllDTO deal;
    @SerializedName("invitw")
    public AllDTO invitw;
    /**
     * money is kept as text such as "100000.00", so its two decimals survive unchanged.
     */
    @SerializedName("money")
    public String money;
    @SerializedName("typev")
    public int typev;
    /**
     * endtime is a String though the sample sends 0; Gson's string adapter turns that number into
     * "0".
     */
    @SerializedName("endtime")
    public String endtime;


    public static class AllDTO implements Serializable {
        /**
         * numbers : 2
         * nums : 0
         * werror : 成功邀请5人且5人均充值满1000元即给1000元爽当期，邀请越多ytyt
         * bili : 0.20
         * goods : 20
         * undone : 1
         * date : ["新华花园壹号营销中心"]
         * datenums : ["11.60"]
         * invitwbili:邀请奖奖励占成
         * dealbili 获得占成
         * bili 出样奖励占成
         * dnumbers：邀请了多少人
         */

        @SerializedName("numbers")
        public int numbers;
        @SerializedName("dnumbers")
        public String dnumbers;
        /**
         * An int although the sample sends "0" in quotes; Gson's int adapter parses numeric
         * strings, but a non-numeric string makes the whole parse throw.
         */
        @SerializedName("nums")
        public int nums;
        @SerializedName("werror")
        public String werror;
        @SerializedName("dnums")
        public String dnums;
        @SerializedName("bili")
        public float bili;
        @SerializedName("dealbili")
        public float dealbili;
        @SerializedName("undone")
        public float undone;
        @SerializedName("date")
        public List<String> date;
        /**
         * Each quoted entry, e.g. "11.60", is parsed into a Float, giving 11.6f; the trailing zero
         * of the text is not kept.
         */
        @SerializedName("datenums")
        public List<Float> datenums;
        @SerializedName("ddate")
        public List<String> ddate;
        @SerializedName("ddatenums")
        public List<Float> ddatenums;
        @SerializedName("invitwbili")
        public float invitwbili;
        @SerializedName("dbili")
        public float dbili;
        @SerializedName("dwerror")
        public String dwerror;


    }
}
