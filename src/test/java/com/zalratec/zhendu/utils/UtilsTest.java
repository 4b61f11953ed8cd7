package com.zalratec.zhendu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zalratec.zhendu.view.pdfview.EmptyClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void stringUtilsBuildKeysAndFormatContent() {
        assertEquals("a-1", StringUtils.creatAcacheKey("a", 1));
        assertEquals("a-null", StringUtils.creatAcacheKey("a", null));
        assertEquals("", StringUtils.creatAcacheKey());
        assertEquals("　　ab\n　　\n　　c", StringUtils.formatContent(" a\u00a0b\n\n\nc"));
        try {
            StringUtils.formatContent(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void imeUtilsShowHideAndToggleKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowInputMethodManager ime = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        assertFalse(IMEUtils.showSoftInput(activity));
        assertFalse(IMEUtils.hideSoftInput(activity));
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        shadowOf(activity).setCurrentFocus(edit);
        assertTrue(IMEUtils.showSoftInput(activity) && ime.isSoftInputVisible());
        assertTrue(IMEUtils.hideSoftInput(activity) && !ime.isSoftInputVisible());
        assertTrue(IMEUtils.showSoftInput(edit) && ime.isSoftInputVisible());
        assertTrue(IMEUtils.hideSoftInput(edit) && !ime.isSoftInputVisible());
        IMEUtils.toggleSoftInput(activity);
        assertTrue(ime.isSoftInputVisible());
        IMEUtils.toggleSoftInput(activity);
        assertFalse(ime.isSoftInputVisible());
    }

    @Test
    public void yueUtilsReadAppVersionOrFallBack() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("1.0", YUEutils.versionName(app));
        assertEquals(1, YUEutils.versionCode(app));
        Context unknown = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.zalratec.none";
            }
        };
        assertNull(YUEutils.versionName(unknown));
        assertEquals(0, YUEutils.versionCode(unknown));
    }

    @Test
    public void emptyClickListenerMakesViewClickable() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new EmptyClickListener());
        assertTrue(view.isClickable());
        assertTrue(view.performClick());
    }
}
