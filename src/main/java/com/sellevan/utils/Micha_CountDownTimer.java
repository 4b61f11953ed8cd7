/*
 * Abstract CountDownTimer that only forwards the total duration and the tick interval, both in
 * milliseconds, to the platform timer.
 */
package com.sellevan.utils;

import android.os.CountDownTimer;

/** 倒计时 */
public abstract class Micha_CountDownTimer extends CountDownTimer {

	public Micha_CountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}
}
