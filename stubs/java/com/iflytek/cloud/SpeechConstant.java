// Plain stand-in for the iFlytek speech engine (com.iflytek.cloud), which is not served.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String PARAMS = "params";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_LOCAL = "local";
    public static final String PITCH = "pitch";
    public static final String VOLUME = "volume";
    public static final String STREAM_TYPE = "stream_type";
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
}
