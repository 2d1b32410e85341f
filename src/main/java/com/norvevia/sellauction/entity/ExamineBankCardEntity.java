/*
 * Title and value pair; the no-argument constructor leaves both null until the public fields are
 * assigned.
 */
package com.norvevia.sellauction.entity;

/**
 * 审核银行卡界面数据实体类
 */

public class ExamineBankCardEntity {
   public String title;//标题
   public String value;//值

    public ExamineBankCardEntity() {

    }

    public ExamineBankCardEntity(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
