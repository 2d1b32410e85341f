/*
 * Title and content pair, set by either constructor or directly through the public fields.
 */
package com.norvevia.sellauction.entity;

public class CommonInfoEntity {

    public String title;

    public String content;

    public CommonInfoEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public CommonInfoEntity() {

    }
}
