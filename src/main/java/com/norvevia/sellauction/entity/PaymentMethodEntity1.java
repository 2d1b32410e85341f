/*
 * Holds only allprice, kept as text such as "0.1".
 */
package com.norvevia.sellauction.entity;

import java.io.Serializable;

public class PaymentMethodEntity1 implements Serializable {
    /**
     * allprice : 0.1
     */

    public String allprice;
}
