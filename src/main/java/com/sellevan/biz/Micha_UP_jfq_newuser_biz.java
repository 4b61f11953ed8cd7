/*
 * Reports a new user for this app and device in the background, without an ad id, and then sets a
 * single flag in the "UP_jfq_newuser" preferences. The HTTP helper receives the device identifiers
 * and Build.MODEL. onPostExecute parses the reply and writes the flag.
 */
package com.sellevan.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import com.sellevan.http.Micha_UP_jfq_newuser_httppost;

import org.json.JSONObject;

/*UP_jfq_newuser_biz*/
public class Micha_UP_jfq_newuser_biz extends AsyncTask<String, Void, String> {
	private String developerId;
	private String appId;
	private String deviceId;
	private String mac;
	private String imsi;
	private String imei;
	private String iccid;
	private String phone;
	private Context context;

	public Micha_UP_jfq_newuser_biz(Context context, String developerId,
			String appId, String deviceId, String mac,
			String imsi, String imei, String iccid,
			String phone) {
		this.context = context;
		this.developerId = developerId;
		this.appId = appId;
		this.deviceId = deviceId;
		this.mac = mac;
		this.imsi = imsi;
		this.imei = imei;
		this.iccid = iccid;
		this.phone = phone;
	}

	@Override
	protected String doInBackground(String... params) {
		String json=new Micha_UP_jfq_newuser_httppost(developerId, appId, deviceId, mac,
				 imsi, imei, iccid,
				 phone, Build.MODEL,
				context).getJson();
		return json;
	}

	@Override
	protected void onPostExecute(String json) {
		try {
			JSONObject object=new JSONObject(json);
			String result=object.getString("result");
			// The flag is set in either branch. Only an unparsable reply, or one without "result",
			// leaves it unset.
			if (result.equals("1")) {
				share();
			}else {
				share();
			}
			
		} catch (Exception e) {
		}
	}

	/**
	 * The key "open" is fixed, so the file holds one flag no matter how many reports succeed.
	 */
	public void share() {
		SharedPreferences sp = context.getSharedPreferences("UP_jfq_newuser", Context.MODE_PRIVATE);
		SharedPreferences.Editor spEdit = sp.edit();
		spEdit.putString("open", "1");
		spEdit.commit();
	}

}
