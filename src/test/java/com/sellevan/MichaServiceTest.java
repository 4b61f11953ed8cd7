/*
 * Tests MichaService, started with a list of tasks, as it reacts to package broadcasts: installing
 * a listed package, removing one, and being stopped through MiCha.closeService. The helpers count
 * sent broadcasts by action and deliver package intents, idling the main looper so registered
 * receivers run before each assertion.
 */
package com.sellevan;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sellevan.entity.Micha_item_tasklist;
import com.sellevan.michajifen.MiCha;
import com.sellevan.michajifen.MichaService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The service that sees tasks installed and removed. */
@RunWith(RobolectricTestRunner.class)
public class MichaServiceTest extends SdkTestBase {

	private int sent(String action) {
		int n = 0;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) n++;
		}
		return n;
	}

	private void send(String action, String packageName) {
		// Package broadcasts carry the package name in a package: URI; idling the main looper
		// delivers the broadcast before send returns.
		app.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void installAndRemoveSeen() throws Exception {
		initialize();
		ArrayList<Micha_item_tasklist> list = new ArrayList<>();
		for (String id : new String[] {"t04", "t06"}) {
			Micha_item_tasklist task = new Micha_item_tasklist();
			task.setId(id);
			// The package name comes from the digits of the id: t04 gives a name ending in task04.
			task.setPackage_name("com.standin.task" + id.substring(1));
			list.add(task);
		}
		// The service receives the two-task list through the list extra of its start intent.
		Robolectric.buildService(MichaService.class, new Intent(app, MichaService.class).putExtra("list", list))
				.create().startCommand(0, 1);
		// Baseline for t04 reports, since the server keeps requests from earlier tests in the
		// class.
		int reports = count("sts_adactvt", "ad_id", "t04");

		// The package is installed with a launcher activity before the broadcast so the service
		// can open it.
		installApp("com.standin.task04");
		send(Intent.ACTION_PACKAGE_ADDED, "com.standin.task04");
		// One install broadcast yields one tasklistsignitem broadcast and launches the installed
		// package.
		assertEquals(1, sent("action.tasklistsignitem"));
		assertEquals("com.standin.task04", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
		// The toast text expected is the task's opt_description from the server data.
		String toast = task("t04", "opt_description");
		waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> "1".equals(pref("UP_jfq_install", "t04")));
		// A second install broadcast after UP_jfq_install marks t04 as reported must not add
		// another report.
		send(Intent.ACTION_PACKAGE_ADDED, "com.standin.task04");
		// A fixed sleep gives any extra report time to arrive, because the absence of a request
		// cannot be polled for.
		Thread.sleep(300);
		assertEquals(reports + 1, count("sts_adactvt", "ad_id", "t04"));

		// Removing a package with no signdownflag entry sends nothing; once the flag is 1, the
		// same removal sends one uptasksignlist broadcast.
		send(Intent.ACTION_PACKAGE_REMOVED, "com.standin.task06");
		assertEquals(0, sent("action.uptasksignlist"));
		app.getSharedPreferences("signdownflag", 0).edit().putString("com.standin.task06", "1").commit();
		send(Intent.ACTION_PACKAGE_REMOVED, "com.standin.task06");
		assertEquals(1, sent("action.uptasksignlist"));

		// closeService stops MichaService, which the shadow records as a stopped service.
		MiCha.closeService(app);
		assertEquals(MichaService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}
}
