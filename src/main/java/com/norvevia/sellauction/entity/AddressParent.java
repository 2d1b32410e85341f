/*
 * Picker region data as three levels of nested lists: provinces, then city lists, then district
 * lists.
 */
package com.norvevia.sellauction.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 地区父级
 */

public class AddressParent implements Serializable {
    public List<AddressProvince> provinces; //省

    public List<List<AddressProvince.AddressCity>> cities;            //市
    public List<List<List<AddressProvince.AddressDis>>> dis;     //区
}
