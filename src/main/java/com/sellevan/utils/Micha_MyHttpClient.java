/*
 * Builds a new Apache HttpClient on each call whose routes follow the JVM's default ProxySelector,
 * so the system proxy settings apply to its requests.
 */
package com.sellevan.utils;

import java.net.ProxySelector;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

/** 走系统代理设置的HttpClient */
public class Micha_MyHttpClient {

	public static DefaultHttpClient getHttpClient() {
		DefaultHttpClient client = new DefaultHttpClient();
		client.setRoutePlanner(new ProxySelectorRoutePlanner(
				client.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
		return client;
	}
}
