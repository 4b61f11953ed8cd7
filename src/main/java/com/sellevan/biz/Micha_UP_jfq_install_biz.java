/*
 * Reports an install of one ad in the background and then marks that ad id in the "UP_jfq_install"
 * preferences. doInBackground hands the ids, the device identifiers and Build.MODEL to the HTTP
 * helper and returns its JSON text. onPostExecute parses that text on the main thread and writes
 * the mark through share.
 */
package com.sellevan.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import com.sellevan.http.Micha_UP_jfq_install_httppost;

import org.json.JSONObject;

/*UP_jfq_install_biz*/
public class Micha_UP_jfq_install_biz extends AsyncTask<String, Void, String> {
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

	private Context context;

	public Micha_UP_jfq_install_biz(Context context, String developerId,
			String appId, String ad_id, String userId, String deviceId,
			String mac, String imsi, String imei,
			String iccid, String phone) {
		this.context = context;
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
	}

	@Override
	protected String doInBackground(String... params) {
		String json = new Micha_UP_jfq_install_httppost(developerId, appId,
				ad_id, userId, deviceId, mac, imsi, imei,
				iccid, phone, Build.MODEL, context).getJson();
		return json;
	}

	@Override
	protected void onPostExecute(String json) {
		try {
			JSONObject object = new JSONObject(json);
			String result = object.getString("result");
			// The ad id is marked in either branch. Only text that is not JSON, or that has no
			// "result" key, lands in the catch, and then nothing is written.
			if (result.equals("1")) {
				share(ad_id);
			} else {
				share(ad_id);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Stores "1" under the ad id as key, so each ad has at most one entry and a repeat report
	 * overwrites it. commit writes synchronously on the main thread.
	 */
	public void share(String ad_id) {
		SharedPreferences sp = context.getSharedPreferences(
				"UP_jfq_install", Context.MODE_PRIVATE);
		SharedPreferences.Editor spEdit = sp.edit();
		spEdit.putString(ad_id, "1");
		spEdit.commit();
	}
}
