/*
 * Countdown that shows progress as a percentage in the activity's timeTextView and reveals its
 * taskLayout when the time runs out.
 */
package com.sellevan.michajifen;

import android.view.View;

import com.sellevan.utils.Micha_CountDownTimer;

/** 积分墙进度计时器 */
final class JifenqiangCountDownTimer extends Micha_CountDownTimer {

	private Micha_Activity_jifenqiang activity;
	
	public JifenqiangCountDownTimer(Micha_Activity_jifenqiang activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.taskLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Each 20 ms still remaining takes one point off 100, so 600 ms left reads 70%.
		activity.timeTextView.setText((100 - millisUntilFinished / 20) + "%");
	}
}
