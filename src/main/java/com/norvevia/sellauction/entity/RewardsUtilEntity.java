/*
 * Plain holder of display values; num, yongjin_sum and succ_yongjin are Strings, while imgPath and
 * showType are ints that start at 0.
 */
package com.norvevia.sellauction.entity;

public class RewardsUtilEntity {
    public int imgPath;
    // 标题
    public String title;
    // 数量
    public String num;
    // 单位
    public String unit;
    public int showType;
    public String checkTitle;
    // 跳转的链接
    public String activityPath;
    public String yongjin_sum;
    public String succ_yongjin;

}
