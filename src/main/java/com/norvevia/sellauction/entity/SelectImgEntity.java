/*
 * Public-field holder for one image path and a boolean flag, defaulting false.
 */
package com.norvevia.sellauction.entity;

public class SelectImgEntity {
    public String imgPath;
    public boolean isShow;//是否显示
}
