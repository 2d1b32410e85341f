/*
 * Version record with a numeric version_code, an integer status and several string fields.
 */
package com.norvevia.sellauction.entity;

public class AppVersionEntity {

    public String vcon;
    public String android;
    public String versions;
    public int version_code;
    public int status;
}
