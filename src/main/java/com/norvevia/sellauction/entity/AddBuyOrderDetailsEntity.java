/*
 * Purchase order result: order id, order number, total strings and goods list.
 */
package com.norvevia.sellauction.entity;

import java.util.List;

public class AddBuyOrderDetailsEntity {

    public int order_id;
    public String ordersn;
    public String allintegral;
    public String allprice;
    public List<IntegralGoodsListEntity> goods;
}
