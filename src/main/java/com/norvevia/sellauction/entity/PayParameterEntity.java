/*
 * Plain serializable holder of payment values that callers fill by hand. It has no
 * @SerializedName, so any Gson mapping uses the field names verbatim, which makes orderid and
 * order_id two separate keys.
 */
package com.norvevia.sellauction.entity;

import java.io.Serializable;

public class PayParameterEntity implements Serializable {
    public String mobile;
    public String total;
    public String zhifu;
    public String jifen;
    public String shipay;
    public String sxf;// 服务费
    public int paytype;
    public int payMethod;
    public int type;
    public String platform_costs;// 服务费
    public String address;
    public String id;
    public String userId;
    public String orderid;
    public String order_id;
    public String money;
    public String ids;
    public String starting;// 起始限
    public String name;
    public int radio;
    // 计算价格
    public String costs;
    // 原价
    public String yuanjia;
    public String yingfu;
    // 限
    public String endmoney;

    public String carType; // 车型
    public String callInterface; // 接口
}
