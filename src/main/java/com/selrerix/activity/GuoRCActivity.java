package com.selrerix.activity;

/**
 * The page of shop 3 of the shop list.
 */
public class GuoRCActivity extends ShopGoodsActivity {
	public GuoRCActivity() {
		super("3");
	}
}
