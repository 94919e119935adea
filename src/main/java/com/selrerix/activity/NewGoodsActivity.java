/*
 * Downloads a JSON list of new goods over HTTP and shows it in a ListView. onCreate starts
 * MyAsyncTask, whose doInBackground fetches the text off the UI thread into strResult.
 * onPostExecute then parses that text into NewGoodsContent entries and hands them to a
 * NewGoodsAdapter. Item taps only show a toast, and onResume and onPause report the screen to
 * MobclickAgent.
 */
package com.selrerix.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.selrerix.dialog.NewGoodsAdapter;
import com.selrerix.util.MyActivityManager;
import com.selrerix.util.NewGoodsContent;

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

public class NewGoodsActivity extends Activity {
	/**
	 * Rebuilt on each onPostExecute. It stays empty when the reply is missing or cannot be parsed,
	 * so the adapter still gets a list.
	 */
	private List<NewGoodsContent> list1;
	private ListView listview;

	private HttpResponse httpResponse;
	private String strResult;
	private NewGoodsContent co;
	 /**
	  * Joined with json_url in doInBackground to form the GET address.
	  */
	 public static String strurl = "http://192.168.0.141:8080/SelreRixService";
		private String json_url="/newgoods.json";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		setContentView(R.layout.shops1_main_activity);
		MyActivityManager.getInstance().addActivity(this);
		listview = findViewById(R.id.list_view);// 获取指定ID值的listview控件
		
		// Listener is a field initializer, so it already exists here. Setting it after starting
		// the task is fine because the list has no rows until onPostExecute sets the adapter,
		// which happens after onCreate returns.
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

			// Position 0 and every other position show the same text apart from the trailing full
			// stop, so no tap leaves this screen.
			switch (position) {
			case 0:
				Toast.makeText(getApplicationContext(), "商品展示", Toast.LENGTH_LONG)
						.show();
				break;
	

			default:
				Toast.makeText(getApplicationContext(), "商品展示。",
						Toast.LENGTH_LONG).show();
				break;
			}
		}
	};

	
	class MyAsyncTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			
			// A new client is created for each task run, so nothing is reused between runs.
			HttpClient httpClient = new DefaultHttpClient();  
			String url = strurl + json_url;
			HttpGet httpRequest = new HttpGet(url); 
		    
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
	      // Runs on success and failure alike: it closes expired pooled connections and aborts the
	      // request so the connection is released.
	      httpClient.getConnectionManager().closeExpiredConnections();
	      httpRequest.abort();
				} 
		return strResult;
	}
		
		@Override
		protected void onPostExecute(String result) {//相当于Handler处理UI的方式，在这里面可以使用在doInBackground 得到的结果处理操作UI
			try {
				// Runs on the UI thread. Example: a null result becomes new JSONObject(""), which
				// throws JSONException, leaving list1 empty and the list view blank.
				list1 = new ArrayList<>();
				// 请求失败时 result 为 null，按空数据处理
				JSONObject ob3 = new JSONObject(result == null ? "" : result);//整个json

				JSONArray arr = ob3.getJSONArray("newgoods");//newgoods第一层
				// Each array element needs all seven keys. A missing key throws, which stops the
				// loop but keeps the entries added before it. For {"newgoods":[{...},{...}]}, two
				// entries are added.
				for (int i = 0; i < arr.length(); i++) {
					JSONObject ob4 = arr.getJSONObject(i);// 第二层

					// 获取值
					String goodid = ob4.getString("goodid");
					String goodname1 = ob4.getString("goodname1");
					String goodpic1 = ob4.getString("goodpic1");
					String price1 = ob4.getString("price1");
					String goodname2 = ob4.getString("goodname2");
					String goodpic2 = ob4.getString("goodpic2");
					String price2= ob4.getString("price2");
					
					// 存储值
					co = new NewGoodsContent(goodid,goodname1,goodpic1,price1,goodname2,goodpic2,price2);
					list1.add(co);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Reached after both success and JSONException, so the view always gets an adapter.
			NewGoodsAdapter adapter = new NewGoodsAdapter(NewGoodsActivity.this, list1);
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
