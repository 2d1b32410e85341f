/*
 * Plain menu-entry holder with two int images, a name, two colour strings and a fragment tag.
 */
package com.norvevia.sellauction.entity;

public class HomeMenuEntity {
    public int img;
    public int selectImg;
    public String name;
    public String textColor;
    public String textSelectColor;
    public String fragmentTag;
}
