/*
 * Feeds a list of GoodsContent records to an Android list view, one row per record. getCount and
 * getItem read the caller's list directly on each call. getView binds the record at a position to
 * a row, reusing a recycled row when it gets one and inflating goods_item_layout when it doesn't,
 * then fills the row's picture and four text fields. The record's id is not shown.
 */
package com.selrerix.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrerix.activity.R;
import com.selrerix.datastorage.LoadImage;
import com.selrerix.util.GoodsContent;

import java.util.List;

public  class GoodsAdapter extends BaseAdapter {
	private Context context;
	private List<GoodsContent> list;
	public GoodsAdapter(Context context, List<GoodsContent> list) {
		super();
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id points at the same record only while the list
		// order stays fixed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A non-null convertView is a recycled row that still shows an earlier record, so every
		// field below must be overwritten.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.goods_item_layout, null);
		}

		ImageView goodpic = convertView.findViewById(R.id.goodpic);
		TextView goodname = convertView.findViewById(R.id.goodname);		
		TextView price = convertView.findViewById(R.id.price);
		TextView listprice = convertView.findViewById(R.id.listprice);
		TextView freight = convertView.findViewById(R.id.freight);

		GoodsContent co = list.get(position);
		// A new LoadImage is created on every bind, recycled rows included, and gets the ImageView
		// it is bound to.
		new LoadImage(goodpic).execute(co.getGoodpic());
		goodname.setText(co.getGoodname());
		price.setText(co.getPrice());
		listprice.setText(co.getListprice());
		freight.setText(co.getFreight());
		return convertView;
	}
}
