/*
 * Feeds a list of NewGoodsContent records to an Android list view, with each row showing one id
 * and two goods side by side. getView reuses a recycled row or inflates newgoods_item_layout. It
 * then finds the id view and the picture, name and price views of each half, and fills them from
 * the record at that position. Views ending in 1 take the first good and views ending in 2 take
 * the second.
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
import com.selrerix.util.NewGoodsContent;

import java.util.List;

public  class NewGoodsAdapter extends BaseAdapter {
	private Context context;
	private List<NewGoodsContent> list;
	public NewGoodsAdapter(Context context, List<NewGoodsContent> list) {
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
		// As in GoodsAdapter, the id is the position, so it follows the row's place rather than
		// the record.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.newgoods_item_layout, null);
		}
		TextView goodid = convertView.findViewById(R.id.goodid);
		
		ImageView goodpic1 = convertView.findViewById(R.id.goodpic1);
		TextView goodname1 = convertView.findViewById(R.id.goodname1);		
		TextView price1 = convertView.findViewById(R.id.price1);
		
		ImageView goodpic2 = convertView.findViewById(R.id.goodpic2);
		TextView goodname2 = convertView.findViewById(R.id.goodname2);		
		TextView price2 = convertView.findViewById(R.id.price2);

		NewGoodsContent co = list.get(position);
		// Each picture gets its own LoadImage bound to its own ImageView.
		new LoadImage(goodpic1).execute(co.getGoodpic1());
		new LoadImage(goodpic2).execute(co.getGoodpic2());
		// A null getter value shows as empty text, because TextView treats null as an empty
		// string.
		goodid.setText(co.getGoodid());
		goodname1.setText(co.getGoodname1());
		price1.setText(co.getPrice1());
		goodname2.setText(co.getGoodname2());
		price2.setText(co.getPrice2());
		return convertView;
	}
}
