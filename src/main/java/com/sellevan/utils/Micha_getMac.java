/*
 * Returns the MAC address reported for the current Wi-Fi connection, read through the application
 * context's WifiManager.
 */
package com.sellevan.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

public class Micha_getMac {

	public static String getMac(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}
}
