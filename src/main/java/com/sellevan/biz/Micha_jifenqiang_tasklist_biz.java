/*
 * Fetches the offer-wall task list for an app and a device, parses the JSON array into task
 * entries, and broadcasts them with action "action.tasklist" and the extra "list". Each icon path
 * is prefixed with the file_url that Micha_getmsg_biz saved in "micha_BaseData".
 */
package com.sellevan.biz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.sellevan.entity.Micha_item_tasklist;
import com.sellevan.http.Micha_jifenqiang_tasklist_httppost;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*网络请求数据*/
public class Micha_jifenqiang_tasklist_biz extends AsyncTask<String, Void, String> {
	private Context context;
	private String appId;
	private String deviceId;

	public Micha_jifenqiang_tasklist_biz(Context context, String appId,
			String deviceId) {
		this.context = context;
		this.appId = appId;
		this.deviceId = deviceId;
	}

	@Override
	protected String doInBackground(String... params) {
		String json = new Micha_jifenqiang_tasklist_httppost(appId, deviceId,
				context).getJson();
		return json;
	}

	@Override
	protected void onPostExecute(String json) {
		try {
			// A null reply sends no broadcast. A malformed one is caught and also sends nothing,
			// so receivers never get an empty list for a failed request.
			if (json != null) {
				JSONArray jsonarray = new JSONArray(json);
				List<Micha_item_tasklist> list = parse(jsonarray, context);
				Intent intent = new Intent();
				// parse returns an ArrayList, which satisfies this Serializable cast.
				intent.putExtra("list", (Serializable) list);
				intent.setAction("action.tasklist");
				context.sendBroadcast(intent);
			}

		} catch (JSONException e) {
		}
	}

	/**
	 * Every array element must carry all eight keys. One missing key throws JSONException and
	 * aborts the whole list. Example: with file_url "files/" and icon_url "a.png", the entry gets
	 * "files/a.png". If no file_url is saved, the empty default leaves the icon path unchanged.
	 */
	public static List parse(JSONArray jsonarray, Context context)
			throws JSONException {
		List list = new ArrayList<Micha_item_tasklist>();
		for (int i = 0; i < jsonarray.length(); i++) {
			Micha_item_tasklist tasklist = new Micha_item_tasklist();
			JSONObject jsonobject = jsonarray.getJSONObject(i);
			tasklist.setId(jsonobject.getString("id"));
			tasklist.setName(jsonobject.getString("name"));
			tasklist.setSlogan(jsonobject.getString("slogan"));
			// The preferences are read again for each element, but the prefix is the same for the
			// whole array.
			SharedPreferences sp1 = context.getSharedPreferences("micha_BaseData", Context.MODE_PRIVATE);
			String file_url = sp1.getString("file_url","");
			String icon_url = file_url+jsonobject.getString("icon_url");
			tasklist.setIcon_url(icon_url);
			tasklist.setScore_show(jsonobject.getString("score_show"));
			tasklist.setOpt_description(jsonobject
					.getString("opt_description"));
			tasklist.setPackage_name(jsonobject.getString("package_name"));
			tasklist.setIs_needreg(jsonobject.getString("is_needreg"));
			list.add(tasklist);
		}
		return list;
	}
}
