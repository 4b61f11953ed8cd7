/*
 * Checks SpokenActivity's speed and voice dialogs, which save to the xunfeiyuji preferences, using
 * voices set on SpeechUtility. Speed comes from a seek bar mirrored in the dialog; the voice list
 * shows labels and saves the chosen name. A fresh activity shows the saved values and preselects
 * the current voice, and the neutral button opens the engine settings.
 */
package com.zalratec.zhendu.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import com.iflytek.cloud.SpeechUtility;
import com.zalratec.zhendu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SpokenActivityTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the click so the dialog is shown before it is fetched as the latest alert.
     */
    private static AlertDialog open(Activity a, int row) {
        a.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dialogsSaveSpeedAndVoiceAndOpenEngineSettings() {
        // Arguments alternate voice name and label: xiaoyan is shown as 小燕 and vixf as 小峰.
        SpeechUtility.getUtility().installVoices("xiaoyan", "小燕", "vixf", "小峰");
        Activity spoken = Robolectric.buildActivity(SpokenActivity.class).setup().get();
        SharedPreferences sp = spoken.getSharedPreferences("xunfeiyuji", 0);

        AlertDialog speed = open(spoken, R.id.YYSpeed);
        ((SeekBar) speed.findViewById(R.id.seekBar)).setProgress(70);
        assertEquals("70", ((TextView) speed.findViewById(R.id.tvShow)).getText().toString());
        press(speed, DialogInterface.BUTTON_POSITIVE);
        assertEquals("70", sp.getString("speed", ""));
        assertEquals("70", text(spoken, R.id.tvyyspeed));

        // with no voices installed, confirming chooses nothing
        SpeechUtility.getUtility().installVoices();
        press(open(spoken, R.id.YYName), DialogInterface.BUTTON_POSITIVE);
        assertEquals("", sp.getString("name", ""));

        SpeechUtility.getUtility().installVoices("xiaoyan", "小燕", "vixf", "小峰");
        AlertDialog voices = open(spoken, R.id.YYName);
        assertArrayEquals(new CharSequence[]{"小燕", "小峰"}, shadowOf(voices).getItems());
        // Item 1 is 小峰, so vixf is saved.
        shadowOf(voices).clickOnItem(1);
        press(voices, DialogInterface.BUTTON_POSITIVE);
        assertEquals("vixf", sp.getString("name", ""));

        // A fresh activity must read the saved speed and voice back from the preferences.
        Activity again = Robolectric.buildActivity(SpokenActivity.class).setup().get();
        assertEquals("小峰", text(again, R.id.tvyyname));
        assertEquals("70", text(again, R.id.tvyyspeed));
        voices = open(again, R.id.YYName);
        shadowOf(voices).clickOnItem(0);
        press(voices, DialogInterface.BUTTON_POSITIVE);
        // reopened in the same session, the dialog keeps the voice just chosen
        voices = open(again, R.id.YYName);
        assertEquals("小燕", text(again, R.id.tvyyname));
        assertEquals(0, voices.getListView().getCheckedItemPosition());
        press(voices, DialogInterface.BUTTON_NEUTRAL);
        // The neutral button asks SpeechUtility to open its tts settings, recorded first in
        // openedSettings.
        assertEquals("tts", SpeechUtility.getUtility().openedSettings().get(0));
    }
}
