/*
 * Mutable row with two texts and a flag; the no-arg constructor leaves them null and false.
 */
package com.norvevia.sellauction.entity;

public class SettingMenuEntity {
    public String title;
    public String content;
    public boolean checkUp;

    public SettingMenuEntity(String title, String content, boolean checkUp) {
        this.title = title;
        this.content = content;
        this.checkUp = checkUp;
    }

    public SettingMenuEntity() {
    }
}
