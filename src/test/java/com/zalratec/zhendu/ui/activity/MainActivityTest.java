/*
 * Builds MainActivity with StandInServer running and READ_PHONE_STATE granted. Checks that three
 * buttons each start their screen, then that the offers button starts Micha_Activity_jifenqiang
 * once the initialize state has been stored.
 */
package com.zalratec.zhendu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.sellevan.michajifen.Micha_Activity_jifenqiang;
import com.zalratec.zhendu.Poll;
import com.zalratec.zhendu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryOpensItsScreen() {
        StandInServer.startOnProxyPort();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parallel arrays; getNextStartedActivity consumes each intent, so every click is checked
        // on its own.
        int[] buttons = {R.id.btnSpoken, R.id.btnShare, R.id.btnFeedback};
        Class<?>[] screens = {SpokenActivity.class, Activity_fenxiang.class, Activity_feedback.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // the offerwall opens once MiCha.initialize (run by MainActivity) has passed
        SharedPreferences state = app.getSharedPreferences("micha_initialize_state", 0);
        // The empty default keeps the poll going until the state is written.
        Poll.until(() -> "999".equals(state.getString("state", "")));
        main.findViewById(R.id.btnOffers).performClick();
        // peek leaves the intent in place so the next line can still take it.
        Poll.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(Micha_Activity_jifenqiang.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
