/*
 * Shows one shop's goods. onCreate builds the screen and starts MyAsyncTask. Its background step
 * fetches strurl with the subclass's shop id appended and decodes the reply as GBK. Its
 * main-thread step parses the goodslist array into GoodsContent rows and hands them to a
 * GoodsAdapter on the list view.
 */
package com.selrerix.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.selrerix.dialog.GoodsAdapter;
import com.selrerix.httpclent.HttpUtils;
import com.selrerix.util.GoodsContent;
import com.selrerix.util.MyActivityManager;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shop's page: lists the goods that the server sends for that shop. The four shops of the
 * shop list extend it, each naming its shop id.
 */
public abstract class ShopGoodsActivity extends Activity {
	private ListView listview;
	private final String shopId;
	/**
	 * Public and static so Launch.start can repoint it. The id is appended as is, so shop "2" asks
	 * for ...?shopId=2.
	 */
	public static String strurl = "http://192.168.0.142:8080/ECServer_D/goods_list?shopId=";

	protected ShopGoodsActivity(String shopId) {
		this.shopId = shopId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		setContentView(R.layout.shops1_main_activity);
		MyActivityManager.getInstance().addActivity(this);
		listview = findViewById(R.id.list_view);

		// listview is assigned before the task starts because onPostExecute needs it.
		new MyAsyncTask().execute();//访问网络
	}

	class MyAsyncTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			byte[] body = HttpUtils.get(strurl + shopId);
			return body == null ? null : new String(body, Charset.forName("GBK"));
		}

		@Override
		protected void onPostExecute(String result) {
			List<GoodsContent> list = new ArrayList<GoodsContent>();
			try {
				// 请求失败时 result 为 null，按空数据处理
				JSONArray arr = new JSONObject(result == null ? "" : result).getJSONArray("goodslist");
				for (int i = 0; i < arr.length(); i++) {
					JSONObject ob = arr.getJSONObject(i);
					// A missing field throws mid-loop, so goods added before it are kept and the
					// rest dropped.
					list.add(new GoodsContent(ob.getString("goodid"), ob.getString("goodname"),
							ob.getString("goodpic"), ob.getString("price"),
							ob.getString("listprice"), ob.getString("freight")));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Reached even after a parse failure, so the list always gets an adapter, possibly
			// with no rows.
			listview.setAdapter(new GoodsAdapter(ShopGoodsActivity.this, list));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
