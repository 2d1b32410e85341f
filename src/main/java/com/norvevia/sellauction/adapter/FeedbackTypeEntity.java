/*
 * Holds one feedback option: a numeric type, its label, and a selection flag that starts false.
 */
package com.norvevia.sellauction.adapter;

public class FeedbackTypeEntity {
    public int type;
    public String title;
    public boolean isSelect;
    public FeedbackTypeEntity(int type,String title){
        this.type = type;
        this.title = title;
    }
}
