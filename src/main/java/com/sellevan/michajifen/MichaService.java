/*
 * Background service that watches package installs and removals while it runs, and launches
 * offer-wall apps. onCreate registers a ServicePackageReceiver for package added and removed
 * broadcasts, and onDestroy unregisters it. onStart copies appid, userid and developerid from
 * micha_BaseData, and the "list" extra, into fields. The static helpers take a service instance
 * and send the task broadcasts or read those fields. So uploadInstall depends on onStart having
 * run and on ad_id having been set on the instance.
 */
package com.sellevan.michajifen;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.IBinder;
import android.widget.Toast;

import com.sellevan.biz.Micha_UP_jfq_install_biz;
import com.sellevan.biz.Micha_firstTaskToast_biz;

import java.util.List;

/**
 * 后台服务，监听应用的安装与卸载
 */
public class MichaService extends Service {
	
	
	private ServicePackageReceiver	packageReceiver;
	List taskList;
	public String packageName;
	public String ad_id;

	static void sendTaskListSignItemBroadcast(MichaService service) {
		Intent intent = new Intent();
		intent.setAction("action.tasklistsignitem");
		service.sendBroadcast(intent);
	}

	/**
	 * 上传积分墙应用安装记录，已上传过的广告不再上传
	 */
	static void uploadInstall(MichaService service) {
		SharedPreferences sp = service.getSharedPreferences("phonecharacteristic", MODE_PRIVATE);
		String deviceid = sp.getString("deviceid", "");
		String imei = sp.getString("imei", "");
		String imsi = sp.getString("imsi", "");
		String iccid = sp.getString("iccid", "");
		String phone = sp.getString("phone", "");
		String mac = sp.getString("MAC", "");
		// A value of "1" stored under the ad id in UP_jfq_install means the install was already
		// uploaded, and the upload is skipped.
		String installed = service.getSharedPreferences("UP_jfq_install", MODE_PRIVATE).getString(service.ad_id, "");
		// A null or empty ad id also skips, so installs not tied to an ad send nothing.
		if (!installed.equals("1") && service.ad_id != null && !service.ad_id.equals("")) {
			Micha_UP_jfq_install_biz installBiz = new Micha_UP_jfq_install_biz(service, service.developerId, service.appId,
					service.ad_id, service.userId, deviceid, mac, imsi, imei, iccid, phone);
			installBiz.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	static void sendUpTaskSignListBroadcast(MichaService service) {
		Intent intent = new Intent();
		intent.setAction("action.uptasksignlist");
		service.sendBroadcast(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is unsupported, so the service is driven only by start and stop calls.
		throw new UnsupportedOperationException("Not yet implemented");
	}
	
	@Override
	public void onCreate() {
		packageReceiver = new ServicePackageReceiver(this);		 
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package broadcasts carry a package: URI, so without this scheme the filter would match
		// none of them.
		intentFilter.addDataScheme("package");
		registerReceiver(packageReceiver, intentFilter);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(packageReceiver);
		super.onDestroy();
	}

	String appId,userId,developerId;
	@Override
	public void onStart(Intent intent, int startId) {	
		// If the intent is null, the preference fields are still filled but taskList keeps its
		// earlier value, and the exception is dropped silently.
		try {
			SharedPreferences sharedPreferences = getSharedPreferences("micha_BaseData", MODE_PRIVATE); 
			 appId = sharedPreferences.getString("appid", "");
			 userId = sharedPreferences.getString("userid", "");
			 developerId = sharedPreferences.getString("developerid", "");
			 taskList = (List) intent.getSerializableExtra("list");
		} catch (Exception e) {
		}
	}

	@Override
	 public int onStartCommand(Intent intent, int flags, int startId) {
	  // The base implementation calls onStart, which is where the fields above are actually
	  // loaded.
	  return super.onStartCommand(intent, flags, startId);
	 }

	public void startAPP(String appPackageName,String adId) {		
		// With an ad id, a Micha_firstTaskToast_biz task runs in place of the local toast. Either
		// way, the app is then launched.
		if(!adId.equals("")){
			Micha_firstTaskToast_biz toast=new Micha_firstTaskToast_biz(MichaService.this, adId);
			toast.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}else {
			Toast.makeText(MichaService.this, "正在为您打开应用…", Toast.LENGTH_SHORT).show();
		}
		PackageManager packageManager = getPackageManager();
		Intent launchIntent = packageManager.getLaunchIntentForPackage(appPackageName);
		// Packages with no launcher activity give null and are skipped without a message.
		if (launchIntent == null) return;
		// A Service is not an Activity context, so starting an activity from it needs a new task.
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(launchIntent);
		
	}
}
