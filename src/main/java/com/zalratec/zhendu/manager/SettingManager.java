/*
 * Lazily created singleton for reading settings; getInstance uses double-checked locking on a
 * volatile field so that one instance is published. isNoneCover reads the flag from the default
 * preferences on each call and gives false when it was never set.
 */
package com.zalratec.zhendu.manager;

import android.preference.PreferenceManager;

import com.zalratec.zhendu.utils.AppUtils;

/**
 * 阅读设置
 */
public class SettingManager {

    private static volatile SettingManager manager;

    public static SettingManager getInstance() {
        if (manager == null) {
            synchronized (SettingManager.class) {
                if (manager == null) {
                    manager = new SettingManager();
                }
            }
        }
        return manager;
    }

    /**
     * 无图模式：不加载网络图片
     */
    public boolean isNoneCover() {
        return PreferenceManager.getDefaultSharedPreferences(AppUtils.getAppContext())
                .getBoolean("isNoneCover", false);
    }
}
