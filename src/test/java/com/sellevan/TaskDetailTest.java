/*
 * Exercises Micha_Activity_tasklist_item under Robolectric. open() builds the launch intent from
 * one task's fields and waits for the detail data, and the tests then find views by resource name.
 * The tests check three things: the detail appears after a short countdown with the task's fields
 * and images and closes on a broadcast; an installed package is launched and reported; and a
 * download starts once, is reported once, is saved, is handed to the installer, and is refused
 * without a network.
 */
package com.sellevan;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevan.michajifen.Micha_Activity_tasklist_item;
import com.sellevan.utils.Micha_MResource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task detail and its download. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest extends SdkTestBase {
	private Micha_Activity_tasklist_item activity;

	/**
	 * Looks the id up by name at run time through Micha_MResource rather than through R constants.
	 */
	private View view(String id) {
		return activity.findViewById(Micha_MResource.getIdByName(activity, "id", id));
	}

	private String text(String id) {
		return ((TextView) view(id)).getText().toString();
	}

	/** Opens the detail as a click in the task list does and waits for its data. */
	private void open(String id) throws Exception {
		initialize();
		Intent intent = new Intent(app, Micha_Activity_tasklist_item.class).putExtra("adId", id)
				.putExtra("name", task(id, "name")).putExtra("integra", task(id, "score_show"))
				.putExtra("icon_url", "http://203.0.113.1/files" + task(id, "icon_url"))
				.putExtra("package_name", task(id, "package_name"));
		activity = Robolectric.buildActivity(Micha_Activity_tasklist_item.class, intent).setup().get();
		// textView6 holds the version (see the pairs below), so a non-empty value means the task's
		// data has reached the screen.
		waitFor(() -> !text("textView6").isEmpty());
	}

	@Test
	public void detailShownAfterDataAndCountdown() throws Exception {
		open("t01");
		// Right after the data arrives the scroll view is still hidden; advancing the clock by
		// 1100 ms lets the countdown reveal it.
		assertEquals(View.GONE, view("scrollView1").getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(View.VISIBLE, view("scrollView1").getVisibility());
		for (String[] field : new String[][] {{"textView1", "name"}, {"textView6", "version"}, {"textView7", "size"}, {"textView12", "intro"}}) {
			assertEquals(task("t01", field[1]), text(field[0]));
		}
		// The action label reads 下载 (download) while the package is not installed;
		// installedAppOpens expects 打开 (open) instead.
		assertEquals("下载", text("textView5"));
		waitFor(() -> ((ImageView) view("imageView1")).getDrawable() != null
				&& ((ImageView) view("imageViewTwo1")).getDrawable() != null
				&& ((ImageView) view("imageViewTwo2")).getDrawable() != null);

		// Idling the main looper delivers this broadcast, and the activity then finishes.
		app.sendBroadcast(new Intent("action.tasklistsignitem"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void installedAppOpens() throws Exception {
		// Installed before open() so the detail already finds the package.
		installApp("com.standin.task01");
		open("t01");
		assertEquals("打开", text("textView5"));
		view("relativeLayout2").performClick();
		assertEquals("com.standin.task01", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
		assertTrue(activity.isFinishing());
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent done = sent.get(sent.size() - 1);
		assertEquals("action.activity_jifenqiang", done.getAction());
		assertEquals("t01", done.getStringExtra("adId"));
		assertEquals("com.standin.task01", done.getStringExtra("appPackageName"));
		String toast = task("t01", "opt_description");
		// The toast text comes from the task's opt_description and appears later, so it is polled.
		waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void downloadOncePerUrlThenInstall() throws Exception {
		open("t05");
		// Report rows already recorded for t05, so the check after the download counts only the
		// new one.
		int reports = count("sts_addl", "ad_id", "t05");
		view("relativeLayout2").performClick();
		assertEquals("正在为你下载", ShadowToast.getTextOfLatestToast());
		// A second click while the first download is still queued gives the queue-exists toast
		// instead of starting another.
		view("relativeLayout2").performClick();
		assertEquals("下载队列已存在,请稍等...", ShadowToast.getTextOfLatestToast());

		// Waits for the UP_jfq_download pref of t05 to read 1 before checking the row count, the
		// loader queue and the saved file.
		waitFor(() -> "1".equals(pref("UP_jfq_download", "t05")));
		assertEquals(reports + 1, count("sts_addl", "ad_id", "t05"));
		assertTrue(((com.sellevan.michajifen.MichaAplication) app).getApkLoader().getTasks().isEmpty());
		// saved where the system installer can read it, as the stand-in served it
		File apk = new File(app.getExternalFilesDir(null), task("t05", "name") + ".apk");
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/task.apk")), Files.readAllBytes(apk.toPath()));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
		// The install intent is started from the application context rather than an activity, so
		// it carries FLAG_ACTIVITY_NEW_TASK.
		assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		view("relativeLayout2").performClick();
		assertEquals("请先检测网络连接异常", ShadowToast.getTextOfLatestToast());
	}
}
