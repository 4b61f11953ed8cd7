/*
 * Reads this app's own version name and code from PackageManager; any exception is swallowed, so
 * versionName returns null and versionCode returns 0 on failure.
 */
package com.zalratec.zhendu.utils;

import android.content.Context;

public class YUEutils {

	public static String versionName(Context context) {
		String versionName = null;
		try {
			String pkName = context.getPackageName();
			versionName = context.getPackageManager().getPackageInfo(pkName,
					0).versionName;
		} catch (Exception e) {

		}
		return versionName;
	}

	public static int versionCode(Context context) {
		int versionCode = 0;
		try {
			String pkName = context.getPackageName();
			versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
		} catch (Exception e) {
		}
		return versionCode;
	}

}
