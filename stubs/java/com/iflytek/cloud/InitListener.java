// Plain stand-in for the iFlytek speech engine (com.iflytek.cloud), which is not served.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
