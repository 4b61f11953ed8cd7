/*
 * Relays list broadcasts to Micha_Fragment_tasklist: action.tasklist carries a serialized task
 * list that is filtered and paged, and action.uptasksignlist starts a fresh list request.
 */
package com.sellevan.michajifen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/** 任务列表广播接收者 */
final class TasklistActionReceiver extends BroadcastReceiver {
	private Micha_Fragment_tasklist fragment;
	
	TasklistActionReceiver(Micha_Fragment_tasklist fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("action.tasklist")) {
			List taskList = (List) intent.getSerializableExtra("list");
			// Reset before screenList rebuilds pages, so the page buttons start again from the
			// first page.
			fragment.pageIndex = 0;
			fragment.screenList(taskList);
		}else if (action.equals("action.uptasksignlist")) {
			fragment.loadTaskList();
		}
	}
}
