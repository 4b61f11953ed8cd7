/*
 * Looks up a resource id by type and name in the app's own package, returning 0 when there is no
 * such resource.
 */
package com.sellevan.utils;

import android.content.Context;

/** 按名称查找资源id */
public class Micha_MResource {

	public static int getIdByName(Context context, String className, String name) {
		return context.getResources().getIdentifier(name, className, context.getPackageName());
	}
}
