/*
 * Category pair of id and title; without annotations, Gson matches the keys id and title by field
 * name.
 */
package com.norvevia.sellauction.entity;

public class IntegralcateEntity {
    /**
     * id : 2
     * title : 2级分类
     */

    public int id;
    public String title;
}
