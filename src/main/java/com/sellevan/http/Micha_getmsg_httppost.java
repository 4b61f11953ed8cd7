/*
 * Asks the server for app parameters as soon as it is constructed and keeps the reply for getJson.
 * The constructor sends only while a network is connected and swallows every exception, so getJson
 * returns null when offline, on a non-200 status or on any failure. The form carries the app id, a
 * name made of a fixed prefix plus the Wi-Fi MAC, and the current local time. Construction blocks
 * the calling thread until the reply arrives.
 */
package com.sellevan.http;

import android.content.Context;
import android.util.Log;

import com.sellevan.utils.Micha_MyHttpClient;
import com.sellevan.utils.Micha_check;
import com.sellevan.utils.Micha_getMac;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Micha_getmsg_httppost {
	
	private String appId;
	private Context context;
	private String json;
	
	public Micha_getmsg_httppost(String appId, Context context) {
		this.appId = appId;	
		this.context = context;
		try {
			if (Micha_check.isNetworkConnected(context)) {
				sendByPost();
			} else {
				Log.i("TAG", "网络连接失败");
			}
		} catch (Exception e) {

		}
	}
	
	public String getJson() {
		return json;
	}
	
	public void sendByPost() throws IOException {
		HttpClient client = Micha_MyHttpClient.getHttpClient();
		// Local time in the pattern year-month-day-hour:minute:second, sent as the t field.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss"); 
		Date curDate =new Date(System.currentTimeMillis());//获取当前时间 
		String t = formatter.format(curDate);
	    HttpPost request = new HttpPost("http://203.0.113.1/sdk/api?action=app_param");	
	    request.setHeader("Content-Type", "application/x-www-form-urlencoded");
	    
	    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
	    nameValuePair.add(new BasicNameValuePair("appid", appId));	    
	    // If getMac yields null, string concatenation sends the literal text null after the
	    // prefix.
	    nameValuePair.add(new BasicNameValuePair("name", "yp10"+Micha_getMac.getMac(context)));   
	    nameValuePair.add(new BasicNameValuePair("t", t));
	    
	    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePair,"utf-8");
		request.setEntity(entity);
		HttpResponse response = client.execute(request);
	    int code = response.getStatusLine().getStatusCode();
	    
	    if (code == 200) {
	    	// json is set only on status 200 and stays null otherwise.
	    	json = EntityUtils.toString(response.getEntity());
	    }
	    else{
	    	Log.e("info", "响应出错了，状态不是200");
	    }	    
	}	
}
