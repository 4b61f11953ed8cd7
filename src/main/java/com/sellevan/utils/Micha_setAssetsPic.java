/*
 * Sets an ImageView's image or a RelativeLayout's background from a PNG in assets, given the file
 * name without its extension.
 */
package com.sellevan.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

/** 从assets加载图片 */
public class Micha_setAssetsPic {

	public static void setAssetsImageView(ImageView imageView, String name, Context context) {
		imageView.setImageDrawable(getAssetsDrawable(name, context));
	}

	public static void setAssetsRelativeLayout(RelativeLayout layout, String name, Context context) {
		layout.setBackgroundDrawable(getAssetsDrawable(name, context));
	}

	private static Drawable getAssetsDrawable(String name, Context context) {
		try {
			// A name of logo opens logo.png; a missing file gives a null drawable, which clears
			// the image or the background.
			InputStream in = context.getAssets().open(name + ".png");
			Drawable drawable = Drawable.createFromStream(in, name);
			in.close();
			return drawable;
		} catch (IOException e) {
			return null;
		}
	}
}
