// Plain stand-in for the iFlytek speech engine (com.iflytek.cloud), which is not served.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21002;
}
