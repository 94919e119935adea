/*
 * Holds the data for one NewGoodsAdapter row: a shared id plus the name, picture and price of two
 * goods, all as strings. Fields ending in 1 fill the row's first half and fields ending in 2 fill
 * the second. The single constructor sets all seven fields, and the setters can change them later.
 */
package com.selrerix.util;

public class NewGoodsContent {
	private String goodid;
	private String goodname1;
	private String goodpic1;
	private String price1;
	private String goodname2;
	private String goodpic2;
	private String price2;
	/**
	 * Arguments follow field order: id, then name, picture and price of the first good, then the
	 * same three of the second. Every parameter is a String, so passing them in the wrong order
	 * still compiles.
	 */
	public NewGoodsContent(String goodid, String goodname1, String goodpic1,
			String price1, String goodname2, String goodpic2, String price2) {
		super();
		this.goodid = goodid;
		this.goodname1 = goodname1;
		this.goodpic1 = goodpic1;
		this.price1 = price1;
		this.goodname2 = goodname2;
		this.goodpic2 = goodpic2;
		this.price2 = price2;
	}
	
	
	@Override
	public String toString() {
		// Lists all seven fields, and any null prints as the word null.
		return "NewGoodsContent [goodid=" + goodid + ", goodname1=" + goodname1
				+ ", goodpic1=" + goodpic1 + ", price1=" + price1
				+ ", goodname2=" + goodname2 + ", goodpic2=" + goodpic2
				+ ", price2=" + price2 + "]";
	}


	public String getGoodid() {
		return goodid;
	}
	public void setGoodid(String goodid) {
		this.goodid = goodid;
	}
	public String getGoodname1() {
		return goodname1;
	}
	public void setGoodname1(String goodname1) {
		this.goodname1 = goodname1;
	}
	public String getGoodpic1() {
		return goodpic1;
	}
	public void setGoodpic1(String goodpic1) {
		this.goodpic1 = goodpic1;
	}
	public String getPrice1() {
		return price1;
	}
	public void setPrice1(String price1) {
		this.price1 = price1;
	}
	public String getGoodname2() {
		return goodname2;
	}
	public void setGoodname2(String goodname2) {
		this.goodname2 = goodname2;
	}
	public String getGoodpic2() {
		return goodpic2;
	}
	public void setGoodpic2(String goodpic2) {
		this.goodpic2 = goodpic2;
	}
	public String getPrice2() {
		return price2;
	}
	public void setPrice2(String price2) {
		this.price2 = price2;
	}
}
