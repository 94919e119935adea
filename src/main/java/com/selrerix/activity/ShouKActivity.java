package com.selrerix.activity;

/**
 * The page of shop 4 of the shop list.
 */
public class ShouKActivity extends ShopGoodsActivity {
	public ShouKActivity() {
		super("4");
	}
}
