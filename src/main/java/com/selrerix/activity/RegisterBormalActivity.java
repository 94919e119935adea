/*
 * Registration screen that collects an account name, an email and a password typed twice, checks
 * them locally and posts them to the server. onCreate binds the views through the private
 * no-argument findViewById, then wires the button in initView. onClick validates the input and
 * builds url, and MyAsyncTask then sends the POST in the background. url and strResult are fields
 * shared between the click handler and the task.
 */
package com.selrerix.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.selrerix.util.MyActivityManager;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 功能：注册界面 
 */
public class RegisterBormalActivity extends Activity implements OnClickListener {
	private EditText useraccount;  //用户名
	private EditText email;        //邮箱
	private EditText password;     //密码
	private EditText repassword;     //确认密码
	private Button register;

	String strResult;
	/**
	 * Base for url; onClick appends register and the query parameters to it.
	 */
	public static String strurl = "http://192.168.0.142:8080/ECServer_D//";
	/**
	 * Default target only. onClick replaces it before any task is started, so the task posts to
	 * the address built there.
	 */
	private String url = strurl+"register";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
		setContentView(R.layout.activity_register_normal);  //响应布局文件
		MyActivityManager.getInstance().addActivity(this);
		// This overload takes no argument, unlike Activity.findViewById(int). It must run before
		// initView, which uses the register button it assigns.
		findViewById();   //获取ID
		initView();        //功能响应 
	}
		private void initView() 
		{   register.setOnClickListener(this);
		}
		private void findViewById() 
		{useraccount = this.findViewById(R.id.register_normal_useraccount);
		 email = this.findViewById(R.id.register_normal_email);
		 password = this.findViewById(R.id.register_normal_password);
		 repassword = this.findViewById(R.id.register_normal_repassword);
		 register = this.findViewById(R.id.register_normal_register);
		}

    @Override
	public void onClick(View v) {
		// Only the register button is handled; other ids fall through with no effect.
		switch (v.getId()) {
		case R.id.register_normal_register://注册按钮
			String username = useraccount.getText().toString().trim();
			// The email is not trimmed, so a trailing space makes it fail the pattern below.
			String Email = email.getText().toString();	
			String Password = password.getText().toString().trim();
			String confirmPassword = repassword.getText().toString().trim();
			// Built before validation, so it changes even when a later check rejects the input.
			// Username and email are URI-encoded into the query, for example "a b" becomes
			// "a%20b".
			url=strurl+"register?username="+ 
					Uri.encode(username)+"&email="+Uri.encode(Email);
			// 密码放在请求体中，地址和日志中都没有密码
			Log.v("云八", url);
			 // Checks run in order: non-empty account name, then email pattern, then matching
			 // passwords. The first failure shows its toast and nothing is sent.
			 if(username != null && !username.isEmpty()){//注册
				 String reg ="^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+(\\.([a-zA-Z0-9_-])+)+$"; 
				 Pattern p = Pattern.compile(reg);
				 Matcher m = p.matcher(Email);
				 boolean b = m.matches();		 	
				 if (b == false){      //邮箱判断		 		
					 Toast.makeText(getApplicationContext(), "请输入正确的邮箱", Toast.LENGTH_LONG).show();
				 }else if(Password.equals(confirmPassword) ){ //判断两次密码是否一致
						
			          // Both passwords, already trimmed and equal, become params[0] and params[1].
			          new MyAsyncTask().execute(Password, confirmPassword);
				 
				 }else 
		      {
			Toast.makeText(getApplicationContext(), "两次密码不一致", Toast.LENGTH_LONG).show();
		     }		 
			 
		}else {
			Toast.makeText(getApplicationContext(), "请输入正确的账户名", Toast.LENGTH_LONG).show();
		}
		}
		}
	   	/**
	   	 *上传注册信息到服务器
	   	 */
		 class MyAsyncTask extends AsyncTask<String, Integer, String>
	       { 	      
		   @Override  
	       protected String doInBackground(String... params)
	       {  
			 Log.v("云八", "是的");  
			 // Cleared first so a failed or non-200 request returns null.
			 strResult = null;  //不沿用上一次请求的回复
	     // 创建HttpClient对象  
	     HttpClient httpClient = new DefaultHttpClient();  
	     // 使用Post方式发送请求，密码在请求体中
	     HttpPost httpRequest = new HttpPost(url);  
	     try  
	       {  
	        // The passwords go in a UTF-8 form body, not in the query string that is logged.
	        httpRequest.setEntity(new UrlEncodedFormEntity(Arrays.asList(new BasicNameValuePair("password", params[0]),
	                new BasicNameValuePair("confirmPassword", params[1])), "UTF-8"));
	        // 获取HttpResponse实例  
	        HttpResponse httpResp = httpClient.execute(httpRequest);  
	        // 判断是够请求成功  
	        if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK)  
	       {  
	      // 获取返回的数据   
	      strResult = EntityUtils.toString(httpResp.getEntity(),  "GBK");  
	      Log.v("云八","1");  
	       }  
	   } 
		  catch(Exception e) 
		  {
		e.printStackTrace();
		Log.v("云八","2");  
			}
		  finally
		  {
		   // Runs on every path so the connection is released.
		   httpClient.getConnectionManager().closeExpiredConnections();
	       httpRequest.abort();
	       Log.v("云八","3");  
				} 
			 return strResult;
	       }  
		 
		   @Override  
		   protected void onPostExecute(String result)
		   {  
			   // Runs on the UI thread after the request and only writes a log marker.
			   Log.v("云八","4");  
		   } }  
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
