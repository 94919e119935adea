/*
 * Holds one shop's six string fields, set only by the constructor and never changed. shopid has no
 * getter, so only name, picture, distance, phone and address are read out.
 */
package com.selrerix.util;

/**
 * Holds one shop's fields as plain strings, as the shop list sends them.
 */
public class Content {
	private String shopid;
	private String shopname;
	private String shoppic;
	private String distance;
	private String phone;
	private String address;
	public String getShopname() {
		return shopname;
	}
	public String getShoppic() {
		return shoppic;
	}
	public String getDistance() {
		return distance;
	}
	public String getPhone() {
		return phone;
	}
	public String getAddress() {
		return address;
	}
	public Content(String shopid, String shopname, String shoppic,
			String distance, String phone, String address) {
		super();
		this.shopid = shopid;
		this.shopname = shopname;
		this.shoppic = shoppic;
		this.distance = distance;
		this.phone = phone;
		this.address = address;
	}
}
