/*
 * Holds one menu entry with an int img; each constructor sets only one of num or path, leaving the
 * other at 0 or null.
 */
package com.norvevia.sellauction.entity;

/**
 * @describe：功能界面菜单数据实体类
 */

public class FunctionMenuEntity {

    public int img;
    public String title;
    public String type;
    public int num;
    public String path;

    public FunctionMenuEntity(int img, String title, String type, int num) {
        this.img = img;
        this.title = title;
        this.type = type;
        this.num = num;
    }

    public FunctionMenuEntity(int img, String title, String type, String path) {
        this.img = img;
        this.title = title;
        this.type = type;
        this.path = path;
    }
}
