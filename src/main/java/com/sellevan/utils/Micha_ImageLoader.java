/*
 * Loads list icons at a fixed size on a three-thread pool and keeps each bitmap in memory by URL.
 * displayImage tags the view with its URL and shows any cached bitmap at once. Otherwise it
 * downloads the image, then on the main thread caches it and sets it only if the view still
 * carries that URL, so a reused row doesn't show another row's icon.
 */
package com.sellevan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 列表图标异步加载 */
public class Micha_ImageLoader {
	private int width, height;
	private Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private Handler handler = new Handler(Looper.getMainLooper());
	private ExecutorService executor = Executors.newFixedThreadPool(3);

	public Micha_ImageLoader(Context context, ListView listView, int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void displayImage(final String url, final ImageView imageView, int position) {
		imageView.setTag(url);
		Bitmap bitmap = cache.get(url);
		// A null cache result clears the previous icon while the download runs.
		imageView.setImageBitmap(bitmap);
		if (bitmap != null) {
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap loaded = Micha_downloadImageYaSuo.download(url, width, height);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Failed loads are not cached, so the next call for that URL tries again.
						if (loaded == null) {
							return;
						}
						cache.put(url, loaded);
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	/**
	 * Interrupts running downloads; after this, execute rejects new work with an exception.
	 */
	public void stopThread() {
		executor.shutdownNow();
	}
}
