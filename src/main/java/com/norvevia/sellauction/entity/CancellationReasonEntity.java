/*
 * One selectable row of a reason list; the no-argument constructor leaves the strings null, select
 * false and itemType 0, which is neither listed type.
 */
package com.norvevia.sellauction.entity;

public class CancellationReasonEntity {
    public String title;//标题
    public String reason;//选择原因
    public boolean select;//是否选中
    public int itemType;//框类型：1：选择框，2:输入框

    public CancellationReasonEntity(){

    }

    public CancellationReasonEntity(String title, String reason, boolean select, int itemType) {
        this.title = title;
        this.reason = reason;
        this.select = select;
        this.itemType = itemType;
    }
}
