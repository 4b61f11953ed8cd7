/*
 * Speaks text through an iFlytek SpeechSynthesizer. The constructor creates the synthesizer,
 * speaking() reapplies settings from the "xunfeiyuji" SharedPreferences before each utterance, and
 * the other methods stop, release or query playback. mTts is static, so all instances share
 * whichever synthesizer was created last.
 */
package com.zalratec.zhendu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class XunFeiUtils {

	// 合成对象.
	private static SpeechSynthesizer mTts;
	/**
	 * Held per instance and used by setParam() to open preferences; unlike mTts it is not shared
	 * between instances.
	 */
	private Context mContext;
	/**
	 * 发音人显示名称，与CLOUD_VOICERS_VALUE一一对应
	 */
	public static final String[] CLOUD_VOICERS_ENTRIES = new String[] { "小燕",
			"小宇", "凯瑟琳", "亨利", "玛丽", "小研", "小琪", "小峰", "小梅", "小莉", "小蓉", "小芸",
			"小坤", "小强 ", "小莹", "小新", "楠楠", "老孙" };
	/**
	 * Index-matched to CLOUD_VOICERS_ENTRIES, so keep both arrays the same length and order.
	 */
	public static final String[] CLOUD_VOICERS_VALUE = new String[] {
			"xiaoyan", "xiaoyu", "catherine", "henry", "vimary", "vixy",
			"xiaoqi", "vixf", "xiaomei", "xiaolin", "xiaorong", "xiaoqian",
			"xiaokun", "xiaoqiang", "vixying", "xiaoxin", "nannan", "vils" };

	public XunFeiUtils(Context context) {
		mContext = context;
		// 初始化合成对象
		mTts = SpeechSynthesizer.createSynthesizer(mContext, new InitListener() {
			@Override
			public void onInit(int code) {
				// A failed initialisation is only logged; the synthesizer reference is kept either
				// way.
				if (code != ErrorCode.SUCCESS) {
					Log.i("TAG", "初始化失败,错误码：" + code);
				}

			}
		});
	}

	// 朗读
	public void speaking(String string,
			final SynthesizerListener mTtsListener) {
		// Settings are cleared and re-read on every call, so a changed preference takes effect on
		// the next utterance; empty or null text applies the settings and speaks nothing.
		setParam();
		if (!TextUtils.isEmpty(string)) {
			int code = mTts.startSpeaking(string, mTtsListener);
			if (code != ErrorCode.SUCCESS) {
				// Failures are only logged, never thrown or reported to the caller.
				if (code == ErrorCode.ERROR_COMPONENT_NOT_INSTALLED) {
					Log.i("TAG", "没有安装语音+ code = " + code);
				} else {
					Log.i("TAG", "语音合成失败,错误码: " + code);
				}
			}
		}
	}

	// 停止语音
	public void stopSpeaking() {
		if (mTts != null && mTts.isSpeaking())
			mTts.stopSpeaking();
	}

	// 退出时释放连接
	public void closeTts() {
		if (mTts != null) {
			// Stopping first ends any playing utterance before the synthesizer is destroyed.
			mTts.stopSpeaking();
			mTts.destroy();
		}
	}

	// 判断是否在播放
	public boolean isSpeaking() {
		if (mTts != null)
			return mTts.isSpeaking();
		else
			return false;
	}

	// 设置参数值
	private void setParam() {
		// 清空参数
		mTts.setParameter(SpeechConstant.PARAMS, null);
		// 根据合成引擎设置相应参数
		mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
		mTts.setParameter(SpeechConstant.PITCH, "50");
		mTts.setParameter(SpeechConstant.VOLUME, "100");

		mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
		SharedPreferences sp = mContext.getSharedPreferences(
				"xunfeiyuji", Context.MODE_PRIVATE);
		String speed = sp.getString("speed", "");
		String name = sp.getString("name", "");

		// An empty stored name falls back to "xiaoyan", the first entry of CLOUD_VOICERS_VALUE.
		if (!name.equals("")) {
			mTts.setParameter(SpeechConstant.VOICE_NAME, name);
		} else {
			mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
		}

		// Speed "80" is used as stored, "150" falls back to "50", and a non-number such as "fast"
		// prints the exception and leaves SPEED unset for this utterance.
		if (speed != null && !speed.equals("")) {
			try {
				int i = Integer.valueOf(speed);
				if (i >= 0 && i <= 100) {
					mTts.setParameter(SpeechConstant.SPEED, speed);
				} else {
					mTts.setParameter(SpeechConstant.SPEED, "50");
				}
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}
		} else {
			mTts.setParameter(SpeechConstant.SPEED, "50");
		}

	}

}
