/*
 * Shows a short toast through the context stored by AppUtils, so AppUtils.init must have run
 * first.
 */
package com.zalratec.zhendu.utils;

import android.widget.Toast;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(AppUtils.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
