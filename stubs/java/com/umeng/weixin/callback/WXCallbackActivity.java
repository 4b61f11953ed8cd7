// Plain stand-in for the UMeng WeChat callback (com.umeng.weixin), which is not served: with no
// WeChat SDK there is no result in the intent to hand on, so the callback screen closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
