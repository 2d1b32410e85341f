/*
 * Wraps one app version record, mapped from the JSON key list.
 */
package com.norvevia.sellauction.entity;

public class AppListEntity {

    public AppVersionEntity list;
}
