/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.norvevia.sellauction.ui.mine.setting;

public class DiscountsAdapter{
}
