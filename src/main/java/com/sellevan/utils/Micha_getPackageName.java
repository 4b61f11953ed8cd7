/*
 * Lists the package names of installed apps and mirrors them into the micha_packagename
 * preferences file. getMyPackageList wraps each name in a Micha_MyPackageInfo.
 * getSharedPreferences clears that file, writes every name as both key and value, commits and
 * returns the preferences.
 */
package com.sellevan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sellevan.entity.Micha_MyPackageInfo;

import java.util.ArrayList;
import java.util.List;

/** 手机已安装应用的包名 */
public class Micha_getPackageName {
	private Context context;

	public Micha_getPackageName(Context context) {
		this.context = context;
	}

	public List getMyPackageList() {
		List list = new ArrayList();
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			Micha_MyPackageInfo info = new Micha_MyPackageInfo();
			info.setPackageName(packageInfo.packageName);
			list.add(info);
		}
		return list;
	}

	/** 已安装应用的包名，以包名为键和值保存 */
	public SharedPreferences getSharedPreferences() {
		SharedPreferences sp = context.getSharedPreferences("micha_packagename", Context.MODE_PRIVATE);
		SharedPreferences.Editor spEdit = sp.edit();
		// Clearing first removes apps that were uninstalled since the last call.
		spEdit.clear();
		List list = getMyPackageList();
		for (int i = 0; i < list.size(); i++) {
			String packageName = ((Micha_MyPackageInfo) list.get(i)).getPackageName();
			spEdit.putString(packageName, packageName);
		}
		// commit blocks until the new list is written.
		spEdit.commit();
		return sp;
	}
}
