/*
 * Fetches a custom variable for an app by posting appid and param_key to the custom_param action.
 * A 200 body is stored for getJson. Unlike the other request classes, it takes no Context and runs
 * no connectivity check: the constructor calls sendByPost directly and swallows every exception.
 * Offline, the post simply fails inside the catch and json stays null.
 */
package com.sellevan.http;

import android.util.Log;

import com.sellevan.utils.Micha_MyHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Micha_customVariables_httppost {
	
	private String appId;
	private String paramKey;//自定义变量
	
	/**
	 * Holds the server's answer for paramKey. It stays null unless the single post made during
	 * construction returns 200.
	 */
	private String json;
	
	public Micha_customVariables_httppost(String appId, String paramKey) {
		this.appId = appId;
		this.paramKey = paramKey;
		
		// No network check here, so a missing connection only shows up as a swallowed exception
		// from the post.
		try {
				sendByPost();
		} catch (Exception e) {

		}
	}
	
	public String getJson() {
		return json;
	}
	
	public void sendByPost() throws IOException {
		HttpClient client = Micha_MyHttpClient.getHttpClient();	
	    HttpPost request = new HttpPost("http://203.0.113.1/sdk/api?action=custom_param");	
	    request.setHeader("Content-Type", "application/x-www-form-urlencoded");
	    
	    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
	    nameValuePair.add(new BasicNameValuePair("appid", appId));	    
	    nameValuePair.add(new BasicNameValuePair("param_key", paramKey));
	    
	    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePair,"utf-8");
		request.setEntity(entity);
		HttpResponse response = client.execute(request);
	    int code = response.getStatusLine().getStatusCode();
	    
	    // Any status other than 200 is logged and json stays as it was, null after the
	    // constructor's call.
	    if (code == 200) {
	    	json = EntityUtils.toString(response.getEntity());
	    }
	    else{
	    	Log.e("info", "响应出错了，状态不是200");
	    }	    
	}	
}
