/*
 * Robolectric tests of the offerwall activity Micha_Activity_jifenqiang: its countdown and switch
 * to the task list, the one-time new-user report, the paged task list with its buttons and detail
 * intent, and the empty state. open builds and sets up the activity and idles the main looper;
 * view resolves ids by resource name through Micha_MResource. tasks unwraps the list's header
 * adapter to reach the task adapter, and click returns the latest toast so button feedback can be
 * asserted.
 */
package com.sellevan;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellevan.entity.Micha_item_tasklist;
import com.sellevan.michajifen.MichaService;
import com.sellevan.michajifen.Micha_Activity_jifenqiang;
import com.sellevan.michajifen.Micha_Activity_tasklist_item;
import com.sellevan.michajifen.Micha_Fragment_tasklist;
import com.sellevan.utils.Micha_MResource;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offerwall screen and its task list. */
@RunWith(RobolectricTestRunner.class)
public class OfferwallTest extends SdkTestBase {
	private Micha_Activity_jifenqiang activity;

	private View view(String id) {
		return activity.findViewById(Micha_MResource.getIdByName(activity, "id", id));
	}

	private Micha_Activity_jifenqiang open() {
		activity = Robolectric.buildActivity(Micha_Activity_jifenqiang.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private ListAdapter tasks() {
		ListAdapter adapter = ((ListView) view("listView1")).getAdapter();
		// The cast assumes the ListView wraps its adapter in a HeaderViewListAdapter; null means
		// the list has not been filled yet.
		return adapter == null ? null : ((HeaderViewListAdapter) adapter).getWrappedAdapter();
	}

	private String click(String id) {
		view(id).performClick();
		// The toast returned may be an older one if this click showed none.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void countdownTabsNewUserAndBack() throws Exception {
		initialize();
		int reports = server.requests("sts_adnewuser").size();
		open();
		// Until the countdown ends, the task area is hidden and textViewTime shows a percentage;
		// 1100 ms of looper time makes it visible with the task list fragment on top.
		assertEquals(View.GONE, view("relativeLayouttask").getVisibility());
		assertTrue(((TextView) view("textViewTime")).getText().toString().endsWith("%"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(View.VISIBLE, view("relativeLayouttask").getVisibility());
		assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof Micha_Fragment_tasklist);
		assertTrue(view("listView1").isShown());

		// Opening the wall sends one sts_adnewuser report with developer, app and device ids, then
		// records open=1 in UP_jfq_newuser.
		waitFor(() -> pref("UP_jfq_newuser", "open").equals("1"));
		List<Map<String, String>> sent = server.requests("sts_adnewuser");
		assertEquals(reports + 1, sent.size());
		assertEquals("dev01", sent.get(reports).get("developerid"));
		assertEquals("zd8807", sent.get(reports).get("appid"));
		assertEquals("860000000000001", sent.get(reports).get("device_id"));

		// A first-type completion broadcast carrying dayno_current 2 is stored as the TimeCount
		// count.
		Intent done = new Intent("action.activity_jifenqiang").putExtra("appPackageName", "com.standin.task01")
				.putExtra("adId", "t01").putExtra("type", "first").putExtra("dayno_current", "2");
		app.sendBroadcast(done);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2", pref("TimeCount", "count"));

		view("back").performClick();
		assertTrue(activity.isFinishing());
		// Reopening after back must not report the new user again.
		open();
		// The sleep gives a second report time to arrive before counting.
		Thread.sleep(300);
		assertEquals(reports + 1, server.requests("sts_adnewuser").size());
	}

	@Test
	public void taskListPagesAndClicks() throws Exception {
		initialize();
		// task03 is installed before opening; with it present, position 2 on page one holds t04.
		installApp("com.standin.task03");
		int loads = server.requests("adlist").size();
		open();
		waitFor(() -> tasks() != null);
		// 15 rows on page one and 2 pages in all, the second holding 1 of the 16 tasks the service
		// receives.
		assertEquals(15, tasks().getCount());
		assertEquals("第1页", ((TextView) view("textView4")).getText().toString());
		assertEquals("共2页", ((TextView) view("textView5")).getText().toString());
		assertEquals("t04", ((Micha_item_tasklist) tasks().getItem(2)).getId());

		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(MichaService.class.getName(), service.getComponent().getClassName());
		assertEquals(16, ((List) service.getSerializableExtra("list")).size());

		ListView list = (ListView) view("listView1");
		View row = tasks().getView(1, null, list);
		// Row 1 shows imageView2 and row 0 hides it.
		assertEquals(View.VISIBLE, row.findViewById(Micha_MResource.getIdByName(app, "id", "imageView2")).getVisibility());
		row = tasks().getView(0, null, list);
		assertEquals(View.GONE, row.findViewById(Micha_MResource.getIdByName(app, "id", "imageView2")).getVisibility());
		final ImageView icon = (ImageView) row.findViewById(Micha_MResource.getIdByName(app, "id", "imageView1"));
		// Row 0's icon is loaded asynchronously, hence the poll.
		waitFor(() -> icon.getDrawable() != null);

		// button4 goes back and button3 forward; at either end the page stays and a toast says so.
		assertEquals("已经是首页了", click("button4"));
		click("button3");
		assertEquals(1, tasks().getCount());
		assertEquals("第2页", ((TextView) view("textView4")).getText().toString());
		assertEquals("已经是最后一页了", click("button3"));
		click("button4");
		assertEquals("第1页", ((TextView) view("textView4")).getText().toString());

		// a new list starts again from its first page, whichever page was shown
		List<Object> tripled = new ArrayList<>();
		// Three copies of the 16 tasks give 48, which is 4 pages of 15 (15 + 15 + 15 + 3).
		for (int i = 0; i < 3; i++) tripled.addAll((List) service.getSerializableExtra("list"));
		Intent bigger = new Intent("action.tasklist").putExtra("list", (Serializable) tripled);
		app.sendBroadcast(bigger);
		shadowOf(Looper.getMainLooper()).idle();
		// Two forward clicks reach page 3 of the tripled list.
		click("button3");
		click("button3");
		assertEquals("第3页", ((TextView) view("textView4")).getText().toString());
		// Sending the same list again while page 3 is shown resets to page 1, so one forward click
		// shows page 2.
		app.sendBroadcast(bigger);
		shadowOf(Looper.getMainLooper()).idle();
		click("button3");
		assertEquals("第2页", ((TextView) view("textView4")).getText().toString());
		click("button4");

		// Clicking row 0 opens the detail activity with the task's id, name, score and package.
		list.performItemClick(null, 0, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Micha_Activity_tasklist_item.class.getName(), detail.getComponent().getClassName());
		assertEquals("t01", detail.getStringExtra("adId"));
		assertEquals(task("t01", "name"), detail.getStringExtra("name"));
		assertEquals(task("t01", "score_show"), detail.getStringExtra("integra"));
		// The icon URL is the stored file_url followed by the icon path.
		assertEquals("http://203.0.113.1/files/icons/t01.png", detail.getStringExtra("icon_url"));
		assertEquals("com.standin.task01", detail.getStringExtra("package_name"));

		// An uptasksignlist broadcast reloads the list; loads + 2 counts the load on open and this
		// reload.
		app.sendBroadcast(new Intent("action.uptasksignlist"));
		waitFor(() -> server.requests("adlist").size() == loads + 2);
	}

	@Test
	public void emptyList() throws Exception {
		initialize();
		// An app id the server has no tasks for leads to the no-data layout and an absent or empty
		// list.
		app.getSharedPreferences("micha_BaseData", 0).edit().putString("appid", "noapp").commit();
		open();
		waitFor(() -> view("RelativeLayout_meiyoushuju").getVisibility() == View.VISIBLE);
		assertFalse(tasks() != null && tasks().getCount() > 0);
	}
}
