// Plain stand-in for the iFlytek speech engine (com.iflytek.cloud), which is not served.
// Like a device's engine it starts with the voice xiaoyan installed; installVoices sets others.
package com.iflytek.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpeechUtility {
    private static final SpeechUtility utility = new SpeechUtility();
    private final Map<String, String> voices = new LinkedHashMap<>();
    private final List<String> openedSettings = new ArrayList<>();

    private SpeechUtility() {
        voices.put("xiaoyan", "小燕");
    }

    public static SpeechUtility getUtility() {
        return utility;
    }

    public synchronized String getParameter(String type) {
        try {
            JSONObject result = new JSONObject();
            if ("tts".equals(type)) {
                JSONArray tts = new JSONArray();
                for (Map.Entry<String, String> v : voices.entrySet()) {
                    tts.put(new JSONObject().put("name", v.getKey()).put("nickname", v.getValue()));
                }
                result.put("tts", tts);
            }
            return new JSONObject().put("result", result).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void openEngineSettings(String type) {
        openedSettings.add(type);
    }

    synchronized boolean hasVoice(String name) {
        return voices.containsKey(name);
    }

    /** Stand-in only: replaces the installed voices with (name, nickname) pairs. */
    public synchronized void installVoices(String... nameNicknamePairs) {
        voices.clear();
        for (int i = 0; i + 1 < nameNicknamePairs.length; i += 2) {
            voices.put(nameNicknamePairs[i], nameNicknamePairs[i + 1]);
        }
    }

    /** Stand-in only: the engine types whose settings were opened, oldest first. */
    public synchronized List<String> openedSettings() {
        return new ArrayList<>(openedSettings);
    }
}
