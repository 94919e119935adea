package com.selrerix.activity;

/**
 * The page of shop 2 of the shop list.
 */
public class DongHSActivity extends ShopGoodsActivity {
	public DongHSActivity() {
		super("2");
	}
}
