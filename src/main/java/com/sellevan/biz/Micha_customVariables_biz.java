/*
 * Fetches one custom variable by app id and key in the background and reports it to the listener
 * on the main thread.
 */
package com.sellevan.biz;

import android.os.AsyncTask;

import com.sellevan.http.Micha_customVariables_httppost;

import micha_interface.CustomVariablesListener;

import org.json.JSONObject;

/*获取自定义变量*/
public class Micha_customVariables_biz extends AsyncTask<String, Void, String>{
	private String appId;
	private String variableKey;
	
	private CustomVariablesListener listener;
	
	public Micha_customVariables_biz(String appId,String variableKey,CustomVariablesListener listener) {
		this.listener=listener;
		this.appId=appId;
		this.variableKey=variableKey;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String json=new Micha_customVariables_httppost(appId, variableKey).getJson();
		return json;
	}
	@Override
	protected void onPostExecute(String json) {
		try {
			JSONObject object=new JSONObject(json);
			String value=object.getString("value");
			// An empty value counts as a failure, just like text that is not JSON or has no
			// "value" key. The listener gets the same message in every failure case.
			if (value.equals("")) {
				listener.Failed("获取失败");
			}else{
				listener.Success(value);
			}
		} catch (Exception e) {
			listener.Failed("获取失败");
		}
	}
}
