// Plain stand-in for the iFlytek speech engine (com.iflytek.cloud), which is not served.
// It plays no sound: a started text counts as speaking until stopSpeaking.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer synthesizer;
    private final Map<String, String> params = new HashMap<>();
    private SynthesizerListener listener;
    private String spokenText;
    private boolean speaking;

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return synthesizer;
    }

    /** Stand-in only: the synthesizer made by createSynthesizer, or null once destroyed. */
    public static synchronized SpeechSynthesizer getSynthesizer() {
        return synthesizer;
    }

    public void setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        String voice = params.get(SpeechConstant.VOICE_NAME);
        if (!SpeechUtility.getUtility().hasVoice(voice == null ? "xiaoyan" : voice)) {
            return ErrorCode.ERROR_COMPONENT_NOT_INSTALLED;
        }
        stopSpeaking();
        spokenText = text;
        speaking = true;
        this.listener = listener;
        if (listener != null) {
            listener.onSpeakBegin();
        }
        return ErrorCode.SUCCESS;
    }

    /** Stand-in only: the text last started. */
    public String spokenText() {
        return spokenText;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopSpeaking() {
        if (speaking) {
            speaking = false;
            if (listener != null) {
                listener.onCompleted(ErrorCode.SUCCESS);
            }
        }
    }

    public void destroy() {
        stopSpeaking();
        params.clear();
        synchronized (SpeechSynthesizer.class) {
            if (synthesizer == this) {
                synthesizer = null;
            }
        }
    }
}
