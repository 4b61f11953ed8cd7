/*
 * Downloads an image on its own thread, scales it to a fixed size (80 by 80 by default) and sets
 * it on an ImageView on the UI thread. The static download helper is also used by the list icon
 * loader. finishBitmap releases the shown bitmap and marks the instance finished, so a download
 * that completes later is recycled instead of shown.
 */
package com.sellevan.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 后台下载图片，压缩后显示 */
public class Micha_downloadImageYaSuo {
	private ImageView imageView;
	private Bitmap bitmap;
	/**
	 * Set by finishBitmap; once true, show recycles any late result.
	 */
	private boolean finished = false;

	public Micha_downloadImageYaSuo(Activity activity, ImageView imageView, String url) {
		this(activity, imageView, url, 80, 80);
	}

	protected Micha_downloadImageYaSuo(final Activity activity, ImageView imageView, final String url,
			final int width, final int height) {
		this.imageView = imageView;
		new Thread() {
			@Override
			public void run() {
				final Bitmap loaded = download(url, width, height);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						show(loaded);
					}
				});
			}
		}.start();
	}

	/**
	 * Runs on the UI thread through runOnUiThread.
	 */
	private void show(Bitmap loaded) {
		if (loaded == null) {
			return;
		}
		if (finished) {
			loaded.recycle();
		} else {
			bitmap = loaded;
			imageView.setImageBitmap(bitmap);
		}
	}

	/** 下载图片并缩放到指定大小，失败返回null */
	static Bitmap download(String url, int width, int height) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			// decodeStream gives null for data it can't decode, which is handled just below.
			Bitmap source = BitmapFactory.decodeStream(in);
			in.close();
			if (source == null) {
				return null;
			}
			// Aspect ratio is not kept: a 200 by 100 image becomes 80 by 80 at the default size.
			Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
			// createScaledBitmap can return the source itself when the size already matches, so
			// the source is recycled only when a new bitmap was made.
			if (scaled != source) {
				source.recycle();
			}
			return scaled;
		} catch (IOException e) {
			return null;
		}
	}

	public void finishBitmap() {
		finished = true;
		if (bitmap != null) {
			// The view is cleared first so it never draws a recycled bitmap.
			imageView.setImageBitmap(null);
			bitmap.recycle();
			bitmap = null;
		}
	}
}
