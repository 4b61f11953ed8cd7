/*
 * Process-wide in-memory state held on the Application: the current points as a string (starting
 * at "0"), a toast string, and the APK loader created in onCreate.
 */
package com.sellevan.michajifen;

import android.app.Application;

import com.sellevan.utils.Micha_APKLoader;

public class MichaAplication extends Application{
	/**
	 * Lives only in memory, so it returns to "0" whenever the process restarts.
	 */
	private String integral="0";
	private String toast="";
	private Micha_APKLoader apkLoader;
	public Micha_APKLoader getApkLoader() {
		return apkLoader;
	}
	

	@Override
	public void onCreate() {
		//加载apk
		apkLoader=new Micha_APKLoader(this);
	}
	
	public void setApkLoader(Micha_APKLoader apkLoader) {
		this.apkLoader = apkLoader;
	}
	
	
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	
	
	public String getIntegral() {
		return this.integral;
	}
	
	public void setToast(String toast) {
		this.toast = toast;
	}
	
	
	public String getIsToast() {
		return this.toast;
	}
	
}
