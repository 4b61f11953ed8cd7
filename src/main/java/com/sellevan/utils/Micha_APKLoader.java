/*
 * Downloads app packages in the background, then reports each download and opens the system
 * installer for it. addAPK creates a LoaderTask, adds it to the shared tasks list and runs it on
 * the thread pool. The task streams the URL into name.apk under the app's external files dir.
 * Then, on the UI thread, if the file was saved, it uploads a record built from stored preferences
 * and starts an install view intent. Each task removes itself from the list when it ends, whether
 * or not it succeeded.
 */
package com.sellevan.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import com.sellevan.biz.Micha_UP_jfq_download_biz;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** 后台下载应用，下载完成后上报并安装 */
public class Micha_APKLoader {
	private Context context;
	/**
	 * Added to in addAPK and removed from in onPostExecute, so it holds only downloads that have
	 * not finished yet.
	 */
	private List tasks = new ArrayList();

	public Micha_APKLoader(Context context) {
		this.context = context;
	}

	public List getTasks() {
		return tasks;
	}

	public void addAPK(String url, String name, String mimage, String adId) {
		LoaderTask task = new LoaderTask(url, name, adId);
		tasks.add(task);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public class LoaderTask extends AsyncTask<String, Void, File> {
		public String path;
		private String name;
		private String adId;

		LoaderTask(String path, String name, String adId) {
			this.path = path;
			this.name = name;
			this.adId = adId;
		}

		@Override
		protected File doInBackground(String... params) {
			// A file with the same name is overwritten, since FileOutputStream truncates it.
			File file = new File(context.getExternalFilesDir(null), name + ".apk");
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
				InputStream in = conn.getInputStream();
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				out.close();
				in.close();
				return file;
			} catch (IOException e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(File file) {
			if (file != null) {
				// The report is sent on its own AsyncTask before the installer opens, so the
				// installer does not wait for it.
				upload();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				// NEW_TASK is needed because context need not be an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			tasks.remove(this);
		}

		/** 上传下载记录 */
		private void upload() {
			// Keys missing from either preferences file are reported as empty strings.
			SharedPreferences base = context.getSharedPreferences("micha_BaseData", Context.MODE_PRIVATE);
			SharedPreferences sp = context.getSharedPreferences("phonecharacteristic", Context.MODE_PRIVATE);
			new Micha_UP_jfq_download_biz(context, base.getString("developerid", ""), base.getString("appid", ""),
					adId, base.getString("userid", ""), sp.getString("deviceid", ""), sp.getString("MAC", ""),
					sp.getString("imsi", ""), sp.getString("imei", ""), sp.getString("iccid", ""),
					sp.getString("phone", "")).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
}
