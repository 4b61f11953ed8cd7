/*
 * Hosts the offer-wall screen. It inflates views by name through Micha_MResource, shows a
 * task-list fragment under a radio-group tab, and keeps the points display and task timing up to
 * date. onCreate reads app and mode settings from micha_BaseData, starts a countdown, registers a
 * receiver for the offer-wall action and points broadcasts, and uploads a new-user record unless
 * the UP_jfq_newuser switch is "1". setTime stamps a task start in seconds, and onResume compares
 * the elapsed time with a per-package limit for "first" tasks or three minutes for "sign" tasks.
 * The points shown come from MichaAplication.
 */
package com.sellevan.michajifen;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellevan.biz.Micha_UP_jfq_newuser_biz;
import com.sellevan.utils.Micha_MResource;
import com.sellevan.utils.Micha_setAssetsPic;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分墙
 */
public class Micha_Activity_jifenqiang extends FragmentActivity{
	RelativeLayout taskLayout;
	private String developerId;
	private String scoreServerType;
	protected String adId;
	protected String appPackageName;
	protected String type;
	TextView timeTextView;
	private RadioGroup radioGroup;
	List fragments;
	Fragment currentFragment;
	int position;
	private String appId;
	private RelativeLayout backLayout;

	/**
	 * 切换显示的Fragment
	 */
	static void switchFragment(Micha_Activity_jifenqiang activity, Fragment from, Fragment to) {
		// Showing the same fragment again does nothing. A fragment is added to fl_content the
		// first time it is shown; after that it is only un-hidden, so its state survives tab
		// switches.
		if (from != to) {
			activity.currentFragment = to;
			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			if (!to.isAdded()) {
				if (from != null) {
					transaction.hide(from);
				}
				if (to != null) {
					transaction.add(Micha_MResource.getIdByName(activity, "id", "fl_content"), to).commit();
				}
			}else {
				if (from != null) {
					transaction.hide(from);
				}
				if (to != null) {
					transaction.show(to).commit();
				}
			}
		}
	}

	static void handleAction(Micha_Activity_jifenqiang activity, String action) {
	}

	static Micha_BaseFragment getCurrentFragment(Micha_Activity_jifenqiang activity) {
		// Relies on position indexing fragments, and only index 0 exists. The cast fails for an
		// entry that is not a Micha_BaseFragment.
		return (Micha_BaseFragment) activity.fragments.get(activity.position);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(Micha_MResource.getIdByName(Micha_Activity_jifenqiang.this, "layout", "micha_activity_jifenqiang"));
		

		taskLayout=(RelativeLayout) findViewById(Micha_MResource.getIdByName(Micha_Activity_jifenqiang.this, "id", "relativeLayouttask"));
		taskLayout.setVisibility(View.GONE);

		//获取信息
		SharedPreferences sharedPreferences = getSharedPreferences("micha_BaseData", MODE_PRIVATE);
		appId = sharedPreferences.getString("appid", "");
		developerId = sharedPreferences.getString("developerid", "");
		scoreServerType = sharedPreferences.getString("score_servertype", "");
		
		radioGroup = (RadioGroup) findViewById(Micha_MResource.getIdByName(Micha_Activity_jifenqiang.this, "id", "radioGroup1"));
		ImageView imageView1=(ImageView) findViewById(Micha_MResource.getIdByName(Micha_Activity_jifenqiang.this, "id", "imageView1"));
		Micha_setAssetsPic.setAssetsImageView(imageView1, "back", Micha_Activity_jifenqiang.this);
		timeTextView=(TextView) findViewById(Micha_MResource.getIdByName(Micha_Activity_jifenqiang.this, "id", "textViewTime"));
		backLayout=(RelativeLayout) findViewById(Micha_MResource.getIdByName(Micha_Activity_jifenqiang.this, "id", "back"));
		
		
		//任务列表
		fragments=new ArrayList<>();
		fragments.add(new Micha_Fragment_tasklist());
		
		radioGroup.setOnCheckedChangeListener(new TabCheckListener(Micha_Activity_jifenqiang.this));
		// Checking radio0 after the listener is set fires it, so the first tab is shown through
		// the same path as a user tap.
		radioGroup.check(Micha_MResource.getIdByName(Micha_Activity_jifenqiang.this, "id", "radio0"));
		//积分墙界面的返回键
		backLayout.setOnClickListener(new FinishClickListener(Micha_Activity_jifenqiang.this));
		//托管模式
		if (scoreServerType.equals("1")) {
			try {
				startCountDown();
			} catch (Exception e) {
			}
		}else {
			//非托管模式
			MichaAplication mapplication=(MichaAplication) getApplicationContext();
			mapplication.setIntegral("0");
		
			startCountDown();
		}

		//设置广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action.activity_jifenqiang");
		intentFilter.addAction("action.upIntegral");
		// The field receiver is built when the activity is constructed, so it exists before this
		// registration; onDestroy unregisters it.
		registerReceiver(receiver, intentFilter);
		
		
		//上传新用户
		SharedPreferences sharedPreferences_characteristic = getSharedPreferences
				("phonecharacteristic", MODE_PRIVATE);
		String deviceid = sharedPreferences_characteristic.getString("deviceid", "");
		String imei = sharedPreferences_characteristic.getString("imei", "");
		String imsi = sharedPreferences_characteristic.getString("imsi", "");
		String iccid = sharedPreferences_characteristic.getString("iccid", "");
		String phone = sharedPreferences_characteristic.getString("phone", "");
		String mac = sharedPreferences_characteristic.getString("MAC", "");
		//上传新用户开关 = 1 ，关
		SharedPreferences sharedPreferences_newuser = getSharedPreferences
				("UP_jfq_newuser", MODE_PRIVATE);
		String newuserString = sharedPreferences_newuser.getString("open", "");
		// Any value other than "1", including unset, uploads again each time the screen is
		// created; nothing here writes the switch.
		if (!newuserString.equals("1")) {
			Micha_UP_jfq_newuser_biz mUp_jfq_newuser_biz = new Micha_UP_jfq_newuser_biz(Micha_Activity_jifenqiang.this, developerId, appId, deviceid, mac, imsi, imei, iccid, phone);
			mUp_jfq_newuser_biz.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		
	
	}

	
	

	

	@Override
	protected void onDestroy() {
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	
	/*
	 * 更新积分并检查任务计时
	 */
	@Override
	protected void onResume() {
		upIntegral();
		if (isUsageAccessAvailable()) {
			// Times are whole seconds since the epoch, and a time0 of 0 means no task is being
			// timed.
			long time1 = System.currentTimeMillis() / 1000;
			if (time0 > 0) {
				if (type.equals("first")) {
					// The per-package limit is read in minutes from firstneedtime and must parse
					// as an integer. For example, a limit of "2" is 120 s: returning after 150 s
					// calls resetTimeCount, and returning after 90 s just clears time0.
					if ((time1 - time0) > Integer.valueOf(getSharedPreferences("firstneedtime", MODE_PRIVATE).getString(appPackageName, "")) * 60) {
						resetTimeCount();
					}else{
						time0=0;
					}
				}else if (type.equals("sign")) {
					// Sign tasks use a fixed 180 s.
					if ((time1 - time0) > 3*60) {
						resetTimeCount();
					}else {
						//时间小于3分钟
						time0=0;
					}
				}else {
				}	}
		}
			
		super.onResume();
	}

	private void resetTimeCount() {
		// Clears time0 only for first tasks when TimeCount's stored count equals "7"; otherwise
		// time0 keeps its value.
		if (type.equals("first") && getSharedPreferences("TimeCount", MODE_PRIVATE).getString("count", "").equals("7")) {
			time0 = 0;
		}
	} 
	/**
	 * True when some activity handles the usage-access settings intent. Both setTime and onResume
	 * time tasks only in that case.
	 */
	private boolean isUsageAccessAvailable() {	 
		PackageManager packageManager = getApplicationContext().getPackageManager();
		Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
	    List<ResolveInfo> list = packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
	     return  list.size() > 0;
	 }
	
	/**
	 * 倒计时
	 */
	public void startCountDown() {
		// A new timer is created on every call, and no reference to earlier ones is kept.
		JifenqiangCountDownTimer  downTimer = new JifenqiangCountDownTimer(Micha_Activity_jifenqiang.this, 1000L, 59L);
		downTimer.start();
	}
	public long time0=0;
	/**
	 * 保存当天已完成的次数
	 */
	void setUpdateTime(String dayno_current) {
		// Saved as a string; resetTimeCount compares it with "7".
		SharedPreferences.Editor edit = getSharedPreferences("TimeCount", MODE_PRIVATE).edit();
		edit.putString("count", dayno_current);
		edit.commit();
	}
	protected void setTime(String appPackageName, String adId,String type) {
		if (isUsageAccessAvailable()) {
			// Only the start time is recorded, and only when usage-access settings exist.
			time0 = System.currentTimeMillis() / 1000;
		}
	} 
	//积分墙动作与积分更新广播
    private BroadcastReceiver receiver  =new JifenqiangActionReceiver(Micha_Activity_jifenqiang.this);
	
	public void getData(String integral){
		setIntegral(integral);
	};
	
	/**
	 * 更新积分方法
	 */
	public void upIntegral() {
		MichaAplication mapplication=(MichaAplication) getApplication();
			// Reads the points kept in MichaAplication, so it reflects the latest
			// TrusteeshipSetIntegral value or this screen's reset to "0".
			setIntegral(mapplication.getIntegral());
	};
	
	/**
	 * 
	 * 更新积分
	 */
	public void setIntegral(String integral){
		// Strings longer than 7 characters are cut to their first 4, so "12345678" becomes "1234";
		// shorter strings are left unchanged.
		if (integral.length()>7) {
			integral = integral.substring(0, 4);

		}
	}
}
