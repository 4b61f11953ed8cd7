/*
 * Runs the SDK's initialization. The constructor stores the app id and the device id in
 * "micha_BaseData" right away. doInBackground sends the app id and the secret. onPostExecute
 * chooses the next step: if the server answers result "1" with this app's package name, a
 * Micha_getmsg_biz of type "int" runs and records the final state. Otherwise state "1" goes into
 * "micha_initialize_state".
 */
package com.sellevan.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import com.sellevan.http.Micha_initialize_httppost;

import org.json.JSONObject;

/*初始化的逻辑*/
public class Micha_initialize_biz extends AsyncTask<String, Void, String> {
	private String appId;
	private String secret;
	private Context context;

	public Micha_initialize_biz(Context context, String appId, String secret) {
		this.context = context;
		this.appId = appId;
		this.secret = secret;
		// This runs on the constructing thread before execute, so appid and userid are saved even
		// if the request later fails. It also calls getDeviceId, which needs the phone-state
		// permission.
		shareBaseData();
	}

	@Override
	protected String doInBackground(String... params) {
		String json = new Micha_initialize_httppost(appId, secret, context)
				.getJson();
		return json;
	}

	@Override
	protected void onPostExecute(String json) {
		try {
			JSONObject object = new JSONObject(json);
			String result = object.getString("result");
			if (result.equals("1")) {
				String packageName = object.getString("package_name");
				if (packageName.equals(context.getPackageName())) {
					// THREAD_POOL_EXECUTOR lets the follow-up request start without waiting behind
					// other AsyncTasks on the default serial executor.
					new Micha_getmsg_biz(context,appId,"int").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}else{
					share("1");
				}
			} else {
				// A reply that is not JSON, or that lacks "result" or "package_name", falls into
				// the catch and writes no state at all.
				share("1");
			}
		} catch (Exception e) {
		}
	}

	public void share(String state) {
		SharedPreferences sp = context.getSharedPreferences(
				"micha_initialize_state", Context.MODE_PRIVATE);
		SharedPreferences.Editor spEdit = sp.edit();
		spEdit.putString("state", state);
		spEdit.commit();
	}

	public void shareBaseData() {
		SharedPreferences sp = context.getSharedPreferences(
				"micha_BaseData", Context.MODE_PRIVATE);
		SharedPreferences.Editor spEdit = sp.edit();
		spEdit.putString("appid", appId);
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		spEdit.putString("userid", tm.getDeviceId());
		spEdit.commit();

	}
}
