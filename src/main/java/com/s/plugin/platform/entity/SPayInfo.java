/*
 * Product name and price of the current payment, both kept as strings.
 */
package com.s.plugin.platform.entity;

public class SPayInfo {

	public String productName;
	public String productPrice;

}
