// Plain stand-in for the UMeng share SDK (com.umeng.socialize), which is not served.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI api;

    public static synchronized UMShareAPI get(Context context) {
        if (api == null) {
            api = new UMShareAPI();
        }
        return api;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ShareAction.share() answers its listener at once, so no platform result is ever pending here.
    }
}
