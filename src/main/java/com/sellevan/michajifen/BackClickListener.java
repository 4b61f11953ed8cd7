/*
 * Click listener that closes the task detail activity it was built with by calling finish on it.
 */
package com.sellevan.michajifen;

import android.view.View;

/** 返回按钮监听 */
final class BackClickListener implements View.OnClickListener {
	
	private Micha_Activity_tasklist_item activity;
	
	BackClickListener(Micha_Activity_tasklist_item activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
