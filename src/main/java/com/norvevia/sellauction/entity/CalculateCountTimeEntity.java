/*
 * Plain mutable holder: every long starts at 0 and type at 0, which is none of the three listed
 * states until assigned.
 */
package com.norvevia.sellauction.entity;

public class CalculateCountTimeEntity{
    /**  当前时间  */
    public long currentDate;
    /**  开始时间  */
    public long startTime;
    /**  结束时间  */
    public long endTime;
    /**  type=1未开始，type=2正在拍卖,type=3已结束  */
    public int type;
    /** 需要展示的时间 **/
    public long countTime;
}
