/*
 * Static checks on device state: whether a network is connected, whether the SIM is ready, whether
 * the build properties match common emulator values, and whether a package is installed.
 */
package com.sellevan.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/** 设备状态检查 */
public class Micha_check {

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo is null when no network is active, and that counts as disconnected.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean hasSimCard(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts; absent, locked or unknown states return false.
		return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/** 是否在虚拟机上运行 */
	public static boolean CheckisXuNiJi(Context context) {
		// True if any one test matches; the last one needs both brand and device to start with
		// generic.
		return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
				|| Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion")
				|| Build.PRODUCT.equals("sdk") || Build.PRODUCT.equals("google_sdk")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
	}

	public static boolean isHaveAPK(Context context, String packageName) {
		try {
			// NameNotFoundException from this lookup is the only sign that the package is missing.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
