/*
 * Shows, hides, toggles and queries the soft keyboard through InputMethodManager, looking the
 * service up from the given context, view or activity on every call and holding no state. The
 * Activity overloads act on the focused view and return false without touching the manager when
 * nothing has focus.
 */
package com.zalratec.zhendu.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法工具类
 *
 */
@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class IMEUtils {

    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 is used for showing and HIDE_NOT_ALWAYS for hiding, so a keyboard previously
        // opened with SHOW_FORCED is not hidden by this toggle.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示输入法
     *
     * @param view
     * @return 显示结果
     */
    public static boolean showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the keyboard to stay open until it is hidden explicitly; the boolean
        // comes straight from the manager.
        return imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static boolean showSoftInput(Activity activity) {
        View mCurrentFocus = activity.getCurrentFocus();
        if (mCurrentFocus != null) {
            InputMethodManager imm = (InputMethodManager) mCurrentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.showSoftInput(mCurrentFocus, InputMethodManager.SHOW_FORCED);
        }
        return false;
    }

    /**
     * 隐藏输入法
     * @param view
     * @return 隐藏结果
     */
    public static boolean hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean hideSoftInput(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

    public static boolean isActive(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no argument, isActive() reports whether any view is currently active in the input
        // method.
        return inputMethodManager.isActive();
    }

}
