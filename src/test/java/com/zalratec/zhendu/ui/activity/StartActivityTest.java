/*
 * Tests StartActivity's launch flow against StandInServer. The ad request rewrites the id in the
 * ADId preferences and caches the ad image in the cache directory. A two-second timer then opens
 * SplashActivity with the Ad when its image is cached, or MainActivity otherwise. The splash shows
 * the image and opens MainActivity after three seconds. An HTML reply or a missing network also
 * leads to MainActivity, which finishes the start screen.
 */
package com.zalratec.zhendu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.zalratec.zhendu.HtmlPage;
import com.zalratec.zhendu.Poll;
import com.zalratec.zhendu.R;
import com.zalratec.zhendu.bean.Ad;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Also used as a relative path under the cache directory, where the cached image is expected.
     */
    private static final String AD3 = "http://203.0.113.10/zdreader/img/ad3.png";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * -1 when no id is stored.
     */
    private int storedId() {
        return app.getSharedPreferences("ADId", 0).getInt("ID", -1);
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchCachesAdNextLaunchShowsSplashThenMain() {
        StandInServer.startOnProxyPort();
        File cached = new File(app.getCacheDir(), AD3);
        // Seeded with 2 before each launch; the launch is expected to rewrite it to 0.
        app.getSharedPreferences("ADId", 0).edit().putInt("ID", 2).commit();
        // create() leaves the clock alone: the 2 s timer fires before the ad download is in
        Activity first = Robolectric.buildActivity(StartActivity.class).create().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next(first));
        Poll.until(cached::isFile);
        assertEquals(0, storedId());
        // The cached file decodes to an 800-pixel-wide bitmap, the same width the splash shows
        // later.
        assertEquals(800, BitmapFactory.decodeFile(cached.getPath()).getWidth());

        app.getSharedPreferences("ADId", 0).edit().putInt("ID", 2).commit();
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Waits for the id to be rewritten before running the timer, so the ad is known when it
        // fires.
        Poll.until(() -> storedId() == 0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent splashIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertEquals(AD3, ((Ad) splashIntent.getSerializableExtra("AD")).img_url);

        Activity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        ImageView image = splash.findViewById(R.id.ivSplash);
        assertEquals(800, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // Two seconds into the splash both start screens are finishing but the splash is not; one
        // more second opens MainActivity and finishes the splash.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(start.isFinishing() && first.isFinishing());
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aReplyThatIsNotAnAdListOpensMain() throws Exception {
        StandInServer.startOnProxyPort();
        // AsyncTask's completed-task count serves as the sign that the ad request has ended, so it
        // is read before launching and then polled.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = pool.getCompletedTaskCount();
        try (HtmlPage page = new HtmlPage()) {
            Activity start = Robolectric.buildActivity(StartActivity.class).create().get();
            Poll.until(() -> pool.getCompletedTaskCount() > done);
            // The timer runs only after that, so the HTML reply has been handled when it fires.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(MainActivity.class.getName(), next(start));
        }
    }

    @Test
    public void withoutNetworkOpensMainAfterTwoSecondsWhichClosesStart() {
        StandInServer server = StandInServer.startOnProxyPort();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Requests recorded before launch, to show that none is added without a network.
        int asked = server.requests("adstart").size();
        // started from the manifest's launcher entry, as the host starts the app
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        Activity start = Robolectric.buildActivity(StartActivity.class, launch).create().get();
        // At 1999 ms nothing has started; the next millisecond fires the timer, so the delay is
        // exactly 2000 ms.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(start).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(asked, server.requests("adstart").size());
        // StartActivity does not finish itself when it opens MainActivity.
        assertFalse(start.isFinishing());
        // the main screen itself closes the spent start screen
        Robolectric.buildActivity(MainActivity.class, main).create();
        ShadowLooper.idleMainLooper();
        assertTrue(start.isFinishing());
    }
}
