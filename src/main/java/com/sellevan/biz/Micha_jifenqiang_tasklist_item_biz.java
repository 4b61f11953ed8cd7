/*
 * Fetches the detail JSON for one ad in the background and hands the raw reply text to getData of
 * the task detail activity.
 */
package com.sellevan.biz;

import android.content.Context;
import android.os.AsyncTask;

import com.sellevan.http.Micha_jifenqiang_tasklist_item_httppost;
import com.sellevan.michajifen.Micha_Activity_tasklist_item;

/*网络请求数据*/
public class Micha_jifenqiang_tasklist_item_biz extends AsyncTask<String, Void, String> {
	private Context context;
	private String appId;
	private String adId;

	public Micha_jifenqiang_tasklist_item_biz(Context context, String appId,
			String adId) {
		this.context = context;
		this.appId = appId;
		this.adId = adId;

	}

	@Override
	protected String doInBackground(String... params) {
		String json = new Micha_jifenqiang_tasklist_item_httppost(appId, adId,
				context).getJson();
		return json;
	}

	/**
	 * The cast requires the constructing context to be a Micha_Activity_tasklist_item. Any other
	 * context throws ClassCastException on the main thread.
	 */
	@Override
	protected void onPostExecute(String json) {
		((Micha_Activity_tasklist_item) context).getData(json);
	}

}
