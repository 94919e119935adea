/*
 * Binds a list of Content shops to shops_item_layout rows. It reuses the row the list view passes
 * in, or inflates one when none is passed.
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
import com.selrerix.util.Content;

import java.util.List;

/**
 * Same pattern as GoodsAdapter: one shop per row, every field refilled on each bind.
 */
public  class ShopsAdapter extends BaseAdapter {
	private Context context;
	private List<Content> list;
	public ShopsAdapter(Context context, List<Content> list) {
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
		// The id is just the position, so it names a different shop if the list changes order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflating with a null parent drops the layout params of the layout's root.
			convertView = inflater.inflate(R.layout.shops_item_layout, null);
		}

		ImageView shoppic = convertView.findViewById(R.id.shoppic);
		TextView shopname = convertView.findViewById(R.id.shopname);
		TextView distance = convertView.findViewById(R.id.distance);
		TextView phone = convertView.findViewById(R.id.phone);
		TextView address = convertView.findViewById(R.id.address);

		Content co = list.get(position);
		// Each bind makes a new LoadImage, which clears the picture and retags the view. A slower
		// load started for this row's previous shop therefore cannot overwrite this shop's
		// picture.
		new LoadImage(shoppic).execute(co.getShoppic());
		shopname.setText(co.getShopname());
		distance.setText(co.getDistance());
		phone.setText(co.getPhone());
		address.setText(co.getAddress());
		return convertView;
	}
}
