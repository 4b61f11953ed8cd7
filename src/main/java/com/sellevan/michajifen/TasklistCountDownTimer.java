/*
 * Short countdown for the task detail page: it updates countdownText with a percentage on each
 * tick and, on finish, sets timerFinished and shows scrollView if the data has already loaded.
 */
package com.sellevan.michajifen;

import android.os.CountDownTimer;
import android.view.View;

/** 列表项计时器 */
final class TasklistCountDownTimer extends CountDownTimer {

	private Micha_Activity_tasklist_item activity;
	
	public TasklistCountDownTimer(Micha_Activity_tasklist_item activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.timerFinished = true;
		if (activity.dataLoaded) {
			activity.scrollView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Each 20 ms still remaining takes one point off 100, so 400 ms left shows 80%.
		activity.countdownText.setText((100 - millisUntilFinished / 20) + "%");
	}
}
