/*
 * Reports an ad installation or activation to the server's sts_adactvt action. The constructor
 * stores the same eleven identifiers as the download reporter, checks connectivity with
 * Micha_check.isNetworkConnected and then posts at once through sendByPost. Only a 200 reply fills
 * json, which getJson exposes. Any exception raised during the check or the post is swallowed in
 * the constructor, so callers must treat a null getJson result as the sign that nothing usable
 * came back.
 */
package com.sellevan.http;

import android.content.Context;
import android.util.Log;

import com.sellevan.utils.Micha_MyHttpClient;
import com.sellevan.utils.Micha_check;
import com.sellevan.utils.Micha_getMac;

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

public class Micha_UP_jfq_install_httppost {
	
	private String developerId;	
	private String appId;
	private String ad_id;
	private String userId;
	private String deviceId;
	private String mac;
	private String imsi;
	private String imei;	
	private String iccid;
	private String phone;	
	private String version;
	
	private Context context;	
	/**
	 * Set only by a 200 reply. A failed or non-200 call leaves it null, or leaves the value from
	 * an earlier successful call.
	 */
	private String json;
	
	public Micha_UP_jfq_install_httppost(String developerId, String appId, String ad_id, String userId,
			String deviceId, String mac, String imsi, String imei, String iccid, String phone, String version,
			Context context) {
		this.developerId = developerId;
		this.appId = appId;
		this.ad_id = ad_id;
		this.userId = userId;
		this.deviceId = deviceId;
		this.mac = mac;
		this.imsi = imsi;
		this.imei = imei;			
		this.iccid = iccid;
		this.phone = phone;		
		this.version = version;
		this.context = context;	
		
	    // sendByPost declares IOException, and this catch absorbs that along with any runtime
	    // exception, such as a failure while building the form.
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
	    HttpPost request = new HttpPost("http://203.0.113.1/sdk/api?action=sts_adactvt");	
	    request.setHeader("Content-Type", "application/x-www-form-urlencoded");
	    	    
	    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
	    nameValuePair.add(new BasicNameValuePair("developerid", developerId));
	    nameValuePair.add(new BasicNameValuePair("appid", appId));
	    nameValuePair.add(new BasicNameValuePair("ad_id", ad_id));
	    nameValuePair.add(new BasicNameValuePair("userid", userId));
	    nameValuePair.add(new BasicNameValuePair("device_id", deviceId));
	    nameValuePair.add(new BasicNameValuePair("mac", mac));
	    nameValuePair.add(new BasicNameValuePair("imsi", imsi));
	    nameValuePair.add(new BasicNameValuePair("imei", imei));
	    nameValuePair.add(new BasicNameValuePair("iccid", iccid));
	    nameValuePair.add(new BasicNameValuePair("phone", phone));
	    nameValuePair.add(new BasicNameValuePair("version", version));	
	    // The name value is yp10 joined directly to the Micha_getMac.getMac result, for example
	    // yp10 followed by that text with no separator.
	    nameValuePair.add(new BasicNameValuePair("name", "yp10"+Micha_getMac.getMac(context)));
	    
	    // Every pair is encoded as UTF-8, so non-ASCII values are percent-encoded byte by byte in
	    // the body.
	    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePair,"utf-8");
		request.setEntity(entity);
		HttpResponse response = client.execute(request);
	    int code = response.getStatusLine().getStatusCode();		
	    if (code == 200) {
	    	// Only a 200 status is stored. Other 2xx codes go to the logging branch just like
	    	// errors do.
	    	json = EntityUtils.toString(response.getEntity());
	    }
	    else{
	    	Log.e("info", "响应出错了，状态不是200");
	    }	    
	}	
}
