/*
 * Shows the details of one task for an app package, with the package, name, icon and ad id taken
 * from the launching intent, and lets the user open the app if it is installed or queue its
 * download otherwise. onCreate binds the views and sets status to 打开 when the package is among the
 * installed packages. When an ad id is present, onCreate also starts a short countdown and a
 * background detail request, and getData parses the detail JSON. The detail scroll view stays
 * hidden until both the countdown has finished and getData has been called, tracked by the
 * dataLoaded and timerFinished flags shared with TasklistCountDownTimer. Helper listeners and
 * receivers read and write this activity's package-visible fields directly.
 */
package com.sellevan.michajifen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellevan.biz.Micha_firstTaskToast_biz;
import com.sellevan.biz.Micha_jifenqiang_tasklist_item_biz;
import com.sellevan.entity.Micha_MyPackageInfo;
import com.sellevan.entity.Micha_item_tasklist_item;
import com.sellevan.myview.ObservableScrollView;
import com.sellevan.utils.Micha_MResource;
import com.sellevan.utils.Micha_downloadImageYaSuo;
import com.sellevan.utils.Micha_downloadImageYaSuo_twoImage;
import com.sellevan.utils.Micha_getPackageName;
import com.sellevan.utils.Micha_setAssetsPic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分墙任务详情
 */
public class Micha_Activity_tasklist_item extends Activity {

	private RelativeLayout backLayout, actionLayout;
	
	private TextView nameText, versionText, sizeText, introText, actionText;
	
	TextView countdownText;
	
	private ImageView iconView, pic1View, pic2View;

	/**
	 * status starts as 关闭 and becomes 打开 only when the package is installed; OpenAppClickListener
	 * branches on this exact string.
	 */
	String packageName, name, adId, downloadUrl, status = "关闭";
	
	private String iconUrl;
	
	/**
	 * Raw list of Micha_MyPackageInfo entries for the installed apps, read once in onCreate.
	 */
	private List packageList;
	
	/**
	 * OpenAppClickListener sets this to 1 when downloadUrl is already queued and resets it to 0 on
	 * every path.
	 */
	int downloading = 0;
	
	/**
	 * Loaders are kept so onDestroy can call finishBitmap on them; they stay null until getData
	 * reaches them.
	 */
	private Micha_downloadImageYaSuo iconLoader;
	
	private Micha_downloadImageYaSuo_twoImage pic1Loader, pic2Loader;
	
	MichaAplication app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Micha_MResource.getIdByName(this, "layout", "micha_activity_tasklist_item"));
		
		// Hidden at start; revealed later by getData or by TasklistCountDownTimer.onFinish,
		// whichever finds the other's flag already set.
		scrollView = (ObservableScrollView) findViewById(Micha_MResource.getIdByName(this, "id", "scrollView1"));
		scrollView.setVisibility(View.GONE);
		
		app = (MichaAplication) getApplication();
		packageList = new Micha_getPackageName(this).getMyPackageList(); // 获取手机应用包名的list集合
		
		Intent intent = getIntent();
		adId = intent.getStringExtra("adId");
		name = intent.getStringExtra("name");
		iconUrl = intent.getStringExtra("icon_url");
		packageName = intent.getStringExtra("package_name");
		
		backLayout = (RelativeLayout) findViewById(Micha_MResource.getIdByName(this, "id", "back"));
		actionLayout = (RelativeLayout) findViewById(Micha_MResource.getIdByName(
				this, "id", "relativeLayout2"));
		nameText = (TextView) findViewById(Micha_MResource.getIdByName(
				this, "id", "textView1"));
		countdownText = (TextView) findViewById(Micha_MResource.getIdByName(
				this, "id", "textViewTime"));
		versionText = (TextView) findViewById(Micha_MResource.getIdByName(
				this, "id", "textView6"));
		sizeText = (TextView) findViewById(Micha_MResource.getIdByName(
				this, "id", "textView7"));
		introText = (TextView) findViewById(Micha_MResource.getIdByName(
				this, "id", "textView12"));
		actionText = (TextView) findViewById(Micha_MResource.getIdByName(
				this, "id", "textView5"));
		iconView = (ImageView) findViewById(Micha_MResource.getIdByName(
				this, "id", "imageView1"));
		pic1View = (ImageView) findViewById(Micha_MResource.getIdByName(this, "id", "imageViewTwo1"));
		pic2View = (ImageView) findViewById(Micha_MResource.getIdByName(this, "id", "imageViewTwo2"));
		
		Micha_setAssetsPic.setAssetsRelativeLayout(
				(RelativeLayout) findViewById(Micha_MResource.getIdByName(this, "id", "RLcondition")), "huang", this);
		Micha_setAssetsPic.setAssetsRelativeLayout(
				(RelativeLayout) findViewById(Micha_MResource.getIdByName(this, "id", "RLwarning")), "hong", this);
		Micha_setAssetsPic.setAssetsImageView((ImageView) findViewById(Micha_MResource.getIdByName(this, "id", "imageView3")), "notice", this);
		Micha_setAssetsPic.setAssetsImageView((ImageView) findViewById(Micha_MResource.getIdByName(this, "id", "imageView5")), "anquanrenzheng", this);
		Micha_setAssetsPic.setAssetsImageView((ImageView) findViewById(Micha_MResource.getIdByName(this, "id", "imback")), "back", this);
		
		backLayout.setOnClickListener(new BackClickListener(this));
		
		actionLayout.setOnClickListener(new OpenAppClickListener(this));

		// The loop does not break, so a match anywhere in the list sets the status; a null
		// packageName never matches.
		for (int i = 0; i < packageList.size(); i++) {
			Micha_MyPackageInfo info = (Micha_MyPackageInfo) packageList.get(i);
			if (info.getPackageName().equals(packageName)) {
				status = "打开";
			}
		}
		
		// Without an ad id, neither the countdown nor the detail request starts.
		if (adId != null && !adId.equals("")) {
			startCountDown();
			SharedPreferences sharedPreferences = getSharedPreferences("micha_BaseData", MODE_PRIVATE);
			String appid = sharedPreferences.getString("appid", "");
			// Running on the shared thread pool keeps this request from queuing behind other
			// AsyncTasks on the default serial executor.
			new Micha_jifenqiang_tasklist_item_biz(Micha_Activity_tasklist_item.this, appid, adId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("action.tasklistsignitem");
		// Registered here and unregistered in onDestroy; TasklistFinishReceiver finishes this page
		// when action.tasklistsignitem arrives.
		registerReceiver(finishReceiver, filter);
	}
	
	// 收到关闭广播时结束当前页面
	private BroadcastReceiver finishReceiver = new TasklistFinishReceiver(this);


	public void startCountDown() {
		// 1000 ms in total with a 59 ms tick; onTick updates countdownText and onFinish sets
		// timerFinished.
		TasklistCountDownTimer timer = new TasklistCountDownTimer(Micha_Activity_tasklist_item.this, 1000, 59);
		timer.start();
	}

	/**
	 * 解析任务详情数据
	 */
	public static List parse(JSONArray jsonArray) throws JSONException {
		// Builds one Micha_item_tasklist_item per array element, in order; getString throws
		// JSONException for any missing key, so parse then ends without returning a list.
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			Micha_item_tasklist_item item = new Micha_item_tasklist_item();
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			item.setTaskid(jsonObject.getString("taskid"));
			item.setDayno(jsonObject.getString("dayno"));
			item.setScore_show(jsonObject.getString("score_show"));
			item.setOpt_description(jsonObject.getString("opt_description"));
			list.add(item);
		}
		return list;
	}

	ObservableScrollView scrollView;
	
	/**
	 * Two-sided gate: whichever of getData and the countdown's onFinish runs second finds the
	 * other flag set and shows scrollView.
	 */
	boolean dataLoaded = false, timerFinished = false;

	public void getData(String data) {
		// dataLoaded is set before the try block, so it stays true even when parsing then fails.
		if (data != null) {
			dataLoaded = true;
		}
		if (timerFinished) {
			scrollView.setVisibility(View.VISIBLE);
		}
		try {
			
			// Any exception from here on, including a missing key, ends the method silently; views
			// set before it keep their new values, and later fields such as downloadUrl keep
			// whatever they held before.
			JSONObject jsonObject = new JSONObject(data);
			
			SharedPreferences sharedPreferences = getSharedPreferences("micha_BaseData", MODE_PRIVATE);
			
			nameText.setText(name);
			String version = jsonObject.getString("version");
			versionText.setText(version);
			String size = jsonObject.getString("size");
			sizeText.setText(size);
			String intro = jsonObject.getString("intro");
			introText.setText(intro);
			
			String opt_flag = jsonObject.getString("opt_flag");
			jsonObject.getString("opt_details");
			SharedPreferences preferences = getSharedPreferences("firstneedtime", MODE_PRIVATE);
			Editor edit = preferences.edit();
			// opt_flag is saved under the package name in the firstneedtime preferences, replacing
			// any earlier value for that package.
			edit.putString(packageName, opt_flag);
			edit.commit();
			
			if (status.equals("打开")) {
				actionText.setText("打开");
			}
			
			String serverTime = jsonObject.getString("curdate"); // 服务器时间
			
			SharedPreferences sharedPreferences2 = getSharedPreferences("TimeCount", MODE_PRIVATE);
			// 获取保存的时间点
			String spTime = sharedPreferences2.getString("time", "");
			
			// When the server date differs from the stored one, the stored date is replaced and
			// count is reset to 0, so the count restarts once for each new server date.
			if (!spTime.equals(serverTime)) {
				Editor meTime = sharedPreferences2.edit();
				meTime.putString("time", serverTime);
				meTime.putString("count", "0");
				meTime.commit();
			}
			
			String fileUrl = sharedPreferences.getString("file_url", "");
			
			String pic1_url = jsonObject.getString("pic1_url");
			// Image paths are appended directly to the stored file_url, with no separator added.
			String pic1UrlAll = fileUrl + pic1_url;
			pic1Loader = new Micha_downloadImageYaSuo_twoImage(Micha_Activity_tasklist_item.this, pic1View, pic1UrlAll);
			
			String pic2_url = jsonObject.getString("pic2_url");
			String pic2UrlAll = fileUrl + pic2_url;
			pic2Loader = new Micha_downloadImageYaSuo_twoImage(Micha_Activity_tasklist_item.this, pic2View, pic2UrlAll);
			
			String substring = jsonObject.getString("download_url").substring(0, 1);
			// A download_url that starts with / gets the file_url prefix, so /a.apk becomes
			// file_url followed by /a.apk; any other value is used as is.
			if (substring.equals("/")) {
				this.downloadUrl = fileUrl + jsonObject.getString("download_url");
			}else {
				this.downloadUrl = jsonObject.getString("download_url");
			}
			
			iconLoader = new Micha_downloadImageYaSuo(Micha_Activity_tasklist_item.this, iconView, iconUrl);
			
		} catch (Exception e) {}
	}
	
	/**
	 * Tells Micha_Activity_jifenqiang, through JifenqiangActionReceiver, which package and ad id
	 * were opened, with type first and dayno_current 0.
	 */
	public void sendBroadcast(String appPackageName) {
		Intent intent = new Intent();
		intent.putExtra("appPackageName", appPackageName);
		intent.putExtra("adId", adId);
		intent.putExtra("type", "first");
		intent.putExtra("dayno_current", "0");
		intent.setAction("action.activity_jifenqiang");
		sendBroadcast(intent);
	};

	/**
	 * If launching throws, a 没有安装 toast is shown and the Micha_firstTaskToast_biz request is
	 * skipped; the broadcast and finish run in both cases.
	 */
	public void startAPP(String appPackageName) {
		/* --启动打开应用-- */
		try {
			Intent intent = getPackageManager()
					.getLaunchIntentForPackage(appPackageName);
			/* --start APP-- */
			startActivity(intent);
			// Reached only after startActivity returned without throwing.
			new Micha_firstTaskToast_biz(Micha_Activity_tasklist_item.this, adId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} catch (Exception e) {
			Toast.makeText(Micha_Activity_tasklist_item.this, "没有安装", Toast.LENGTH_LONG).show();
		}
		sendBroadcast(appPackageName);
		finish();

	}

	@Override
	protected void onDestroy() {
		// Unregistering here matches the registration done in onCreate.
		if (finishReceiver != null) {
			unregisterReceiver(finishReceiver);
		}
		
		// A loader is still null if getData never reached it, hence each check.
		if (iconLoader != null) {
			iconLoader.finishBitmap();
		}
		if (pic1Loader != null) {
			pic1Loader.finishBitmap();
		}
		if (pic2Loader != null) {
			pic2Loader.finishBitmap();
		}
		super.onDestroy();
	}

}
