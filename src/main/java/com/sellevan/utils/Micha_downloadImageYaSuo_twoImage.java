/*
 * The same background download and display, but scaled to 240 wide by 400 high instead of 80 by
 * 80.
 */
package com.sellevan.utils;

import android.app.Activity;
import android.widget.ImageView;

/** 后台下载应用截图，压缩后显示 */
public class Micha_downloadImageYaSuo_twoImage extends Micha_downloadImageYaSuo {

	public Micha_downloadImageYaSuo_twoImage(Activity activity, ImageView imageView, String url) {
		super(activity, imageView, url, 240, 400);
	}
}
