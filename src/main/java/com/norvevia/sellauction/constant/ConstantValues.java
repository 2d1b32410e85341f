/*
 * Holds the shared customer service access id as a compile-time constant.
 */
package com.norvevia.sellauction.constant;

public class ConstantValues {

    /**
     * 小能客服
     */
    public static final String CUSTOMER_SERVICE_ACCESS_ID = "YOUR_CUSTOMER_SERVICE_ACCESS_ID";



}
