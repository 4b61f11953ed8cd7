/*
 * Click listener that finishes the Micha_Activity_jifenqiang passed to its constructor when the
 * attached view is tapped.
 */
package com.sellevan.michajifen;

import android.view.View;

/** 关闭按钮监听 */
final class FinishClickListener implements View.OnClickListener {

	private Micha_Activity_jifenqiang activity;

	FinishClickListener(Micha_Activity_jifenqiang activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
