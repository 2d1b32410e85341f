/*
 * A serializable holder for one label's text, selected flag and list position, with plain getters
 * and setters and a toString that prints all three fields.
 */
package com.norvevia.sellauction.widget.recordlabel;

import java.io.Serializable;

/**
 * LabelLayoutView 中一个标签的数据：显示文字、是否选中、在调用方列表中的位置。
 */
public class RecordLabel implements Serializable {

    /** 显示的文字 */
    private String textValue;
    /** 是否选中 */
    private boolean click;
    /** 在调用方数据列表中的下标，点击回调时用来找回对应的数据 */
    private int position;

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    /**
     * Returns the selected flag; the state is stored under the name click.
     */
    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "RecordLabel{" +
                "textValue='" + textValue + '\'' +
                ", click=" + click +
                ", position=" + position +
                '}';
    }
}
