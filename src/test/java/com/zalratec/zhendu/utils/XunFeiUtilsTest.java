package com.zalratec.zhendu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XunFeiUtilsTest {

    @Test
    public void speaksWithSavedVoiceAndSpeedThenStopsAndCloses() {
        Context app = RuntimeEnvironment.getApplication();
        SpeechUtility.getUtility().installVoices("xiaoyan", "小燕", "vixf", "小峰");
        XunFeiUtils xunFei = new XunFeiUtils(app);
        SpeechSynthesizer tts = SpeechSynthesizer.getSynthesizer();

        xunFei.speaking("", null);
        assertFalse(xunFei.isSpeaking());
        assertEquals("xiaoyan", tts.getParameter(SpeechConstant.VOICE_NAME));
        assertEquals("50", tts.getParameter(SpeechConstant.SPEED));

        SharedPreferences sp = app.getSharedPreferences("xunfeiyuji", Context.MODE_PRIVATE);
        sp.edit().putString("name", "vixf").putString("speed", "80").commit();
        xunFei.speaking("第一章", null);
        assertTrue(xunFei.isSpeaking());
        assertEquals("第一章", tts.spokenText());
        assertEquals("vixf", tts.getParameter(SpeechConstant.VOICE_NAME));
        assertEquals("80", tts.getParameter(SpeechConstant.SPEED));

        sp.edit().putString("speed", "150").commit();
        xunFei.speaking("第二章", null);
        assertEquals("50", tts.getParameter(SpeechConstant.SPEED));
        xunFei.stopSpeaking();
        assertFalse(xunFei.isSpeaking());

        xunFei.speaking("第三章", null);
        xunFei.closeTts();
        assertFalse(tts.isSpeaking());
        assertNull(SpeechSynthesizer.getSynthesizer());
    }
}
