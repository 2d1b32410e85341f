package com.norvevia.sellauction.entity;

/**
 * A plain text message posted through EventBus; receivers compare getMsg() with the text they
 * expect, for example "no_discounts".
 */
public class EventBusMsg {

    private String msg;

    public EventBusMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
