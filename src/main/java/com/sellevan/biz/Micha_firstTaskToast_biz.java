/*
 * Fetches the description of one ad task in the background and shows it as a short Toast. The task
 * is built with a context and an ad id and then executed: doInBackground posts the id as a UTF-8
 * form field through the static sendByPost helper, and onPostExecute, on the UI thread, parses the
 * reply as JSON and shows its opt_details string. Network errors leave the reply null, and a null
 * or unparsable reply is caught by the catch-all in onPostExecute, so any failure ends with no
 * Toast.
 */
package com.sellevan.biz;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.sellevan.utils.Micha_MyHttpClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/** 获取广告任务说明并以Toast显示 */
public class Micha_firstTaskToast_biz extends AsyncTask<String, Void, String> {
	/**
	 * Used only in onPostExecute, on the UI thread, to build the Toast.
	 */
	private Context context;
	private String ad_id;

	public Micha_firstTaskToast_biz(Context context, String ad_id) {
		this.context = context;
		this.ad_id = ad_id;

	}

	/**
	 * Sends the pairs as a URL-encoded UTF-8 form on a new client from Micha_MyHttpClient. It
	 * returns the body text only for status 200; any other status is logged and gives null.
	 * Transport and encoding errors are thrown to the caller.
	 */
	public static String sendByPost(String url, List<NameValuePair> list)
			throws UnsupportedEncodingException, ClientProtocolException,
			IOException {
		String str = null;
		HttpClient client = Micha_MyHttpClient.getHttpClient();
		HttpPost post = new HttpPost(url);
		post.setHeader("Content-Type", "application/x-www-form-urlencoded");
		UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, "utf-8");
		post.setEntity(entity);
		HttpResponse response = client.execute(post);
		// 判断返回结果状态码是否为200，如果不是说明出错了
		if (response.getStatusLine().getStatusCode() == 200) {
			str = EntityUtils.toString(response.getEntity());
		} else {
			Log.e("info", "响应出错了，状态不是200");
		}
		return str;
	}

	@Override
	protected String doInBackground(String... params) {
		String json = null;
		try {
			// 用key/values传递参数
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("ad_id", ad_id));
			// Blocking request, run off the main thread here; each of the three catches leaves
			// json null, and that null is what onPostExecute receives.
			json = sendByPost(
					"http://203.0.113.10/sdk/api?action=ad_optdetails",
					list);
		} catch (UnsupportedEncodingException e) {
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
		return json;
	}

	@Override
	protected void onPostExecute(String json) {
		try {
			// 创建JSONObject类解析返回的JSON数据
			JSONObject jsonObject = new JSONObject(json);
			// getString throws when the key is absent, which the catch below also swallows, so no
			// Toast appears.
			String opt_details = jsonObject.getString("opt_details");
			Toast.makeText(context, opt_details, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
		}
	}

}
