/*
 * Handles the action button on the task detail page: it opens the app when status is 打开, otherwise
 * it queues the APK on the application's shared Micha_APKLoader, unless that URL is already queued
 * or no network is connected.
 */
package com.sellevan.michajifen;

import android.view.View;
import android.widget.Toast;

import com.sellevan.utils.Micha_APKLoader;
import com.sellevan.utils.Micha_check;

import java.util.List;

/** 打开或下载app按钮监听 */
final class OpenAppClickListener implements View.OnClickListener {
	
	private Micha_Activity_tasklist_item activity;
	
	OpenAppClickListener(Micha_Activity_tasklist_item activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.status.equals("打开")) {
			activity.startAPP(activity.packageName);
		}else {
			
			Micha_APKLoader apkLoader = activity.app.getApkLoader(); // 拿到后台下载对象
			List list = apkLoader.getTasks(); // 拿到包含下载信息的值
			
			// Any queued task whose path equals downloadUrl marks a duplicate; downloading is
			// reset to 0 on every later path, so the next click checks again from scratch.
			for (int i = 0; i < list.size(); i++) {
				Micha_APKLoader.LoaderTask task = (Micha_APKLoader.LoaderTask) list.get(i);
				if (task.path.equals(activity.downloadUrl)) {
					activity.downloading = 1;
				}
			}
			if (activity.downloading == 1) {
				Toast.makeText(activity, "下载队列已存在,请稍等...", Toast.LENGTH_SHORT).show();
				activity.downloading = 0;
				return;
			}
			
			if (Micha_check.isNetworkConnected(activity)) {
				Toast.makeText(activity, "正在为你下载", Toast.LENGTH_SHORT).show();
				/* 后台下载应用，传入广告id */
				apkLoader.addAPK(activity.downloadUrl, activity.name, "JFQ", activity.adId);
				activity.downloading = 0;
			}else {
				Toast.makeText(activity, "请先检测网络连接异常", Toast.LENGTH_SHORT).show();
				activity.downloading = 0;
			}
		}
	}
}
