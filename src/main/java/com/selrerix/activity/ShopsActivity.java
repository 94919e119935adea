/*
 * Downloads a JSON shop list over HTTP, shows it in a ListView and opens a separate screen for
 * each of the first four rows. onCreate starts MyAsyncTask, whose doInBackground fetches the text
 * into strResult off the UI thread. onPostExecute then parses that text into Content entries for a
 * ShopsAdapter. onResume and onPause report the screen to MobclickAgent.
 */
package com.selrerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.selrerix.dialog.ShopsAdapter;
import com.selrerix.util.Content;
import com.selrerix.util.MyActivityManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopsActivity extends Activity {
	/**
	 * Rebuilt in onPostExecute; it stays empty if the reply is missing or cannot be parsed.
	 */
	private List<Content> list;
	private ListView listview;

	private HttpResponse httpResponse;
	private String strResult;
	private Content co;
	 /**
	  * Used directly as the GET address, with no path added.
	  */
	 public static String strurl = "http://192.168.0.142:8080/ECServer_D/shop_list";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shops1_main_activity);
		MyActivityManager.getInstance().addActivity(this);
		listview = findViewById(R.id.list_view);// 获取指定ID值的listview控件
		
		// Listener is a field initializer, so it is ready here. Rows exist only after
		// onPostExecute sets the adapter.
		new MyAsyncTask().execute();//访问网络
		// 为listview绑定监听事件监听事件
		listview.setOnItemClickListener(Listener);


		

	}

	/**
	 * 重写方法onItemClick()
	 */
	private OnItemClickListener Listener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> a, View v, int position, long id) {

			// The target activity depends only on the row position, not on the shop data, so taps
			// on rows beyond the fourth do nothing.
			switch (position) {
			case 0:
				startActivity(new Intent(ShopsActivity.this, TianZJZActivity.class));
				break;
			case 1:
				startActivity(new Intent(ShopsActivity.this, DongHSActivity.class));
				break;
			case 2:
				startActivity(new Intent(ShopsActivity.this, GuoRCActivity.class));
				break;
			case 3:
				startActivity(new Intent(ShopsActivity.this, ShouKActivity.class));
				break;
			}
		}
	};

	
	class MyAsyncTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			
			HttpClient httpClient = new DefaultHttpClient();  
		    HttpGet httpRequest = new HttpGet(strurl); 
		    
			try  
		       {  
		        // 获取HttpResponse实例  
		        httpResponse = httpClient.execute(httpRequest);  
		        // 判断是够请求成功  
		        if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)  
		       {  
		      // 获取返回的数据   
		      strResult = EntityUtils.toString(httpResponse.getEntity(),  "GBK");  
		  } 
			}catch(Exception e) {
		e.printStackTrace();
		}finally{
	      // Runs on success and failure alike to close expired connections and release the
	      // request.
	      httpClient.getConnectionManager().closeExpiredConnections();
	      httpRequest.abort();
				} 
		return strResult;
	}
		
		@Override
		protected void onPostExecute(String result) {//相当于Handler处理UI的方式，在这里面可以使用在doInBackground 得到的结果处理操作UI
			try {
				// Runs on the UI thread. Example: a null result becomes new JSONObject(""), which
				// throws JSONException and leaves list empty.
				list = new ArrayList<>();
				// 请求失败时 result 为 null，按空数据处理
				JSONObject ob1 = new JSONObject(result == null ? "" : result);//整个json

				JSONArray arr = ob1.getJSONArray("shoplist");//shoplist第一层
				// Each element needs all six keys. A missing key throws and stops the loop,
				// keeping the shops added before it.
				for (int i = 0; i < arr.length(); i++) {
					JSONObject ob2 = arr.getJSONObject(i);// 第二层

					// 获取值
					String shopid = ob2.getString("shopId");
					String shopname = ob2.getString("shopName");
					String shoppic = ob2.getString("shopPic");
					// The openingTime value is passed as the fourth Content argument through the
					// local named distance.
					String distance = ob2.getString("openingTime");
					String phone = ob2.getString("phone");
					String address = ob2.getString("address");
					
					// 存储值
					co = new Content(shopid, shopname,shoppic, distance, phone, address);
					list.add(co);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// 新建适配器
			ShopsAdapter adapter = new ShopsAdapter(ShopsActivity.this, list);
			// Reached after both success and JSONException, so the view always gets an adapter.
			listview.setAdapter(adapter);	
	}	
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the call in onPause so MobclickAgent sees when the screen starts and stops
		// being shown.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
