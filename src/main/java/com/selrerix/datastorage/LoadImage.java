package com.selrerix.datastorage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.selrerix.httpclent.HttpUtils;

/**
 * Fetches the picture at the address given to execute in the background and sets it on the
 * ImageView it was made with, unless a later LoadImage was made for that ImageView, as for a
 * recycled row. The ImageView is cleared when made, so a null, bad or unreachable address leaves
 * it empty, not with the picture of the row shown there before.
 */
public class LoadImage extends AsyncTask<String, Integer, Bitmap> {
	private ImageView imageView;
	public LoadImage(ImageView imageView) {
		super();
		this.imageView = imageView;
		imageView.setImageDrawable(null);
		imageView.setTag(this);
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		byte[] data = HttpUtils.get(params[0]);
		return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null && imageView.getTag() == this) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
