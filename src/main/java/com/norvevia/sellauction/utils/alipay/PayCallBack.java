/*
 * Receives payment and authorisation outcomes. Only paySuccess must be overridden.
 */
package com.norvevia.sellauction.utils.alipay;

public abstract class PayCallBack {

    public abstract void paySuccess();

    public void payError(String error, int code) {

    }

    public void authV2(AuthResult authResult) {

    }
}
