/*
 * Fetches the app's base settings and saves them to "micha_BaseData", then acts on the type it was
 * given. With "int" it reads the telephony and Wi-Fi identifiers into "phonecharacteristic" and
 * records an initialization state. With "showOffers" it opens the offer-wall activity. With
 * "Interstitial" it does nothing more. Micha_initialize_biz starts it with "int". Any exception in
 * the parsing or in these steps shows a toast.
 */
package com.sellevan.biz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.sellevan.http.Micha_getmsg_httppost;
import com.sellevan.michajifen.Micha_Activity_jifenqiang;

import org.json.JSONObject;

/*获取sdk的一些基本信息*/
public class Micha_getmsg_biz extends AsyncTask<String, Void, String> {
	private String appId;
	private Context context;
	
	private String type;

	public Micha_getmsg_biz(Context context, String appId, String type) {
		this.context = context;
		this.appId = appId;
		this.type = type;
	}

	@Override
	protected String doInBackground(String... params) {
		String json = new Micha_getmsg_httppost(appId,context).getJson();
		return json;
	}

	@Override
	protected void onPostExecute(String json) {
		try {
			JSONObject object = new JSONObject(json);
			// All seven keys must be present. getString throws on a missing key, and that skips
			// saving and every branch below and shows the toast.
			String developer_id = object.getString("developer_id");
			String is_show_totalscore = object.getString("is_show_totalscore");
			String is_blacklist = object.getString("is_blacklist");
			String state = object.getString("state");
			String file_url = object.getString("file_url");
			String score_servertype = object.getString("score_servertype");
			String score_showtype = object.getString("score_showtype");

			// The base data is saved before the type is checked, so every type refreshes it.
			shareBaseData(state, developer_id, file_url, score_showtype,
					score_servertype, is_show_totalscore);
			if (type.equals("int")) {
				// deviceid and imei both come from getDeviceId, so the two stored entries hold the
				// same value. These telephony reads need the phone-state permission. Without it
				// the SecurityException reaches the catch after the base data is already saved,
				// and no state is recorded.
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				String deviceid=tm.getDeviceId();
				String imei = tm.getDeviceId();//设备ID
				String imsi = tm.getSubscriberId();//IMSI
				String iccid = tm.getSimSerialNumber();//SIM卡ICCID码
				String phone = tm.getLine1Number();//手机号
				WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);  //获取Mac地址
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				// getMacAddress is read without a check. If Wi-Fi gives no connection info, the
				// exception goes to the catch before anything reaches "phonecharacteristic".
				String macAddress = wifiInfo.getMacAddress();
				
				SharedPreferences sp=context.getSharedPreferences("phonecharacteristic", Context.MODE_PRIVATE);
				SharedPreferences.Editor spEdit=sp.edit();
				spEdit.putString("deviceid", deviceid);
				spEdit.putString("imei", imei);
				spEdit.putString("imsi", imsi);
				spEdit.putString("iccid", iccid);
				spEdit.putString("phone",phone);
				spEdit.putString("MAC", macAddress);
				spEdit.commit();
				// The state written to "micha_initialize_state" is "3" when is_blacklist is "1"
				// and "999" otherwise. Micha_initialize_biz writes "1" to the same key when
				// initialization is refused.
				if (is_blacklist.equals("1")) {
					share("3");
				}else {
					share("999");
				}
			}else if (type.equals("showOffers")) {
				Intent intent=new Intent(context,Micha_Activity_jifenqiang.class);
				context.startActivity(intent);
			}else if (type.equals("Interstitial")) {
				
			}
		} catch (Exception e) {
			Toast.makeText(context, "请求数据失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * This file is separate from "micha_BaseData". Both have a "state" key: here it holds the
	 * local result of initialization, and there it holds the server's state value.
	 */
	public void share(String state) {
		SharedPreferences sp = context.getSharedPreferences(
				"micha_initialize_state", Context.MODE_PRIVATE);
		SharedPreferences.Editor spEdit = sp.edit();
		spEdit.putString("state", state);
		spEdit.commit();
	}

	public void shareBaseData(String state, String developer_id,
			String file_url, String score_showtype, String score_servertype,
			String is_show_totalscore) {
		SharedPreferences sp = context.getSharedPreferences(
				"micha_BaseData", Context.MODE_PRIVATE);
		SharedPreferences.Editor spEdit = sp.edit();
		spEdit.putString("state", state);
		spEdit.putString("developerid", developer_id);
		spEdit.putString("file_url", file_url);
		spEdit.putString("score_showtype", score_showtype);
		spEdit.putString("score_servertype", score_servertype);
		spEdit.putString("is_show_totalscore", is_show_totalscore);
		spEdit.commit();
	}

}
