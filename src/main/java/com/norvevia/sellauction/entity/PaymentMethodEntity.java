/*
 * Plain serializable holder of payment-method values; unlike PayParameterEntity, callInterface
 * here is an int rather than a String.
 */
package com.norvevia.sellauction.entity;

import java.io.Serializable;

public class PaymentMethodEntity implements Serializable {
    public String mobile;
    public String total;
    public String address;
    public String id;
    public String allprice;
    public String allintegral;
    public String name;
    public int type;
    public String carType;
    public int callInterface;
}
