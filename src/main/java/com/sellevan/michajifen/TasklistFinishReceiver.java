/*
 * Finishes the task detail activity when an action.tasklistsignitem broadcast arrives; the
 * activity registers it for that action in onCreate and unregisters it in onDestroy.
 */
package com.sellevan.michajifen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 关闭的广播接收者 */
final class TasklistFinishReceiver extends BroadcastReceiver {
	
	private Micha_Activity_tasklist_item activity;
	
	TasklistFinishReceiver(Micha_Activity_tasklist_item activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("action.tasklistsignitem")) {
			activity.finish();
		}
	}
}
