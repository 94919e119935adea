package com.selrerix.activity;

/**
 * The page of shop 1 of the shop list.
 */
public class TianZJZActivity extends ShopGoodsActivity {
	public TianZJZActivity() {
		super("1");
	}
}
