package com.sellevan.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import com.sellevan.http.Micha_UP_jfq_download_httppost;

import org.json.JSONObject;

/*UP_jfq_download_biz*/
public class Micha_UP_jfq_download_biz extends AsyncTask<String, Void, String> {
	private String appKey;
	private String channelId;
	private String ad_id;
	private String userKey;
	private String sessionKey;
	private String extraOne;
	private String extraTwo;
	private String extraThree;
	private String extraFour;
	private String extraFive;

	private Context context;

	public Micha_UP_jfq_download_biz(Context context, String appKey,
			String channelId, String ad_id, String userKey, String sessionKey,
			String extraOne, String extraTwo, String extraThree,
			String extraFour, String extraFive) {
		this.context = context;
		this.appKey = appKey;
		this.channelId = channelId;
		this.ad_id = ad_id;
		this.userKey = userKey;
		this.sessionKey = sessionKey;
		this.extraOne = extraOne;
		this.extraTwo = extraTwo;
		this.extraThree = extraThree;
		this.extraFour = extraFour;
		this.extraFive = extraFive;
	}

	@Override
	protected String doInBackground(String... params) {
		String json = new Micha_UP_jfq_download_httppost(appKey, channelId,
				ad_id, userKey, sessionKey, extraOne, extraTwo, extraThree,
				extraFour, extraFive, Build.MODEL, context).getJson();
		return json;
	}

	@Override
	protected void onPostExecute(String json) {
		try {
			JSONObject object = new JSONObject(json);
			String result = object.getString("result");
			if (result.equals("1")) {
				share(ad_id);
			} else {
				share(ad_id);
			}

		} catch (Exception e) {
		}
	}

	public void share(String ad_id) {
		SharedPreferences sp = context.getSharedPreferences(
				"UP_jfq_download", 0);
		SharedPreferences.Editor spEdit = sp.edit();
		spEdit.putString(ad_id, "1");
		spEdit.commit();
	}
}
