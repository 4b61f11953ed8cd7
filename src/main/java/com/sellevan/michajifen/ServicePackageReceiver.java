/*
 * Reacts to app install and removal broadcasts on behalf of MichaService. An installed package
 * that passes Micha_check.isHaveAPK and matches a task in the service's taskList triggers the
 * sign-item broadcast, records that task's id as the service's ad_id, uploads the install and
 * launches the app. A removed package triggers the sign-list update broadcast only when
 * signdownflag holds a value for it.
 */
package com.sellevan.michajifen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sellevan.entity.Micha_item_tasklist;
import com.sellevan.utils.Micha_check;

/** 安装和卸载的广播接收者 */
final class ServicePackageReceiver extends BroadcastReceiver {

	private MichaService service;

	ServicePackageReceiver(MichaService service) {
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		// 应用安装
		if (action.equals(Intent.ACTION_PACKAGE_ADDED))
		{
			// 安装的应用程序的包名
			service.packageName = intent.getData().getSchemeSpecificPart();
			// The package name is stored on the service before these checks, so it is updated even
			// when they return early.
			if (!Micha_check.isHaveAPK(context, service.packageName)) return;
			if (service.taskList == null) return;
			for (int i = 0; i < service.taskList.size(); i++)
			{
				Micha_item_tasklist task = (Micha_item_tasklist) service.taskList
						.get(i);
				String package_name = task.getPackage_name();
				// Only the first matching task is handled, because of the break; ad_id is assigned
				// before uploadInstall, which is given the service, runs.
				if (package_name.equals(service.packageName)) {
					MichaService.sendTaskListSignItemBroadcast(service);
					service.ad_id = task.getId();
					MichaService.uploadInstall(service);
					service.startAPP(service.packageName, service.ad_id);
					break;
				}
			}
		}else if (action.equals(Intent.ACTION_PACKAGE_REMOVED))
		{
			// 应用卸载
			String packName = intent.getData().getSchemeSpecificPart();
			SharedPreferences sharedPreferences = service.getSharedPreferences("signdownflag", Context.MODE_PRIVATE);
			String flag = sharedPreferences.getString(packName, "");
			if (flag.equals("")) {
				return;
			}
			MichaService.sendUpTaskSignListBroadcast(service);
		}
	}
}
