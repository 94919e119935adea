/*
 * Holds one product's id, name, picture, price, list price and freight as plain strings, each with
 * a getter and a setter. GoodsAdapter reads every field except the id to fill a list row. Values
 * are stored as given, without checks or conversion.
 */
package com.selrerix.util;

public class GoodsContent {
	private String goodid;
	private String goodname;
	private String goodpic;
	private String price;
	private String listprice;
	private String freight;
	public String getGoodid() {
		return goodid;
	}
	public void setGoodid(String goodid) {
		this.goodid = goodid;
	}
	public String getGoodname() {
		return goodname;
	}
	public void setGoodname(String goodname) {
		this.goodname = goodname;
	}
	public String getGoodpic() {
		return goodpic;
	}
	public void setGoodpic(String goodpic) {
		this.goodpic = goodpic;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getListprice() {
		return listprice;
	}
	public void setListprice(String listprice) {
		this.listprice = listprice;
	}
	public String getFreight() {
		return freight;
	}
	public void setFreight(String freight) {
		this.freight = freight;
	}
	public GoodsContent(String goodid, String goodname, String goodpic,
			String price, String listprice, String freight) {
		super();
		this.goodid = goodid;
		this.goodname = goodname;
		this.goodpic = goodpic;
		this.price = price;
		this.listprice = listprice;
		this.freight = freight;
	}
	/**
	 * Sets only id, name and price and leaves goodpic, listprice and freight null, so a row bound
	 * from this record shows empty list price and freight and passes null to LoadImage.
	 */
	public GoodsContent(String goodid, String goodname, String price) {
		super();
		this.goodid = goodid;
		this.goodname = goodname;
		this.price = price;
	}
	@Override
	public String toString() {
		// Concatenation prints a null field as the word null, so this output shows which
		// constructor built the object.
		return "GoodsContent [goodid=" + goodid + ", goodname=" + goodname
				+ ", goodpic=" + goodpic + ", price=" + price + ", listprice="
				+ listprice + ", freight=" + freight + "]";
	}
}
