/*
 * Receives broadcasts for Micha_Activity_jifenqiang and, depending on the action string, either
 * writes into its fields or calls one of its methods.
 */
package com.sellevan.michajifen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 积分墙广播接收者 */
final class JifenqiangActionReceiver extends BroadcastReceiver {
	private Micha_Activity_jifenqiang activity;

	JifenqiangActionReceiver(Micha_Activity_jifenqiang activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("action.activity_jifenqiang")) {

			// The three extras are stored on the activity before setTime runs, because setTime is
			// passed those same fields; a missing extra arrives as null.
			activity.appPackageName = intent.getStringExtra("appPackageName");
			activity.adId = intent.getStringExtra("adId");
			activity.type = intent.getStringExtra("type"); // 方式
			String dayno_current = intent.getStringExtra("dayno_current"); 
			activity.setUpdateTime(dayno_current);
			activity.setTime(activity.appPackageName, activity.adId, activity.type);

		} else if (action.equals("action.upIntegral")) {

			activity.upIntegral();

		}
	}
}
