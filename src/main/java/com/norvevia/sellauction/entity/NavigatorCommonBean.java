/*
 * Plain holder pairing an int orderType with a title; the no-argument constructor leaves them at 0
 * and null.
 */
package com.norvevia.sellauction.entity;

public class NavigatorCommonBean {

	public NavigatorCommonBean() {
		super();
	}

	public int	orderType;

	public String	title;

}
