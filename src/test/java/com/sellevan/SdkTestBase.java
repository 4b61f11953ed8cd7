/*
 * Base for Robolectric tests of the MiCha SDK: starts a local server once per class, fakes a phone
 * with a ready SIM and fixed device id, and offers polling, preference reads, app installs,
 * task-data lookups and request counts. initialize clears the stored initialize state, calls
 * MiCha.initialize and polls until a state is written, so each test begins after a completed
 * initialization. waitFor idles the main looper between checks, which lets callbacks and
 * broadcasts posted there run while background work finishes.
 */
package com.sellevan;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.sellevan.michajifen.MiCha;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the offerwall SDK tests: a phone with a SIM, the stand-in server, polling. */
public abstract class SdkTestBase {
	protected static StandInServer server;
	protected final Application app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() {
		server = StandInServer.startOnProxyPort();
	}

	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls up to 500 times with 20 ms sleeps, about 10 seconds in all, idling the main looper
		// on each round.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// The final check makes a condition that never came true fail the test instead of passing
		// silently.
		assertTrue(condition.call());
	}

	protected String pref(String file, String key) {
		// Missing keys read as the empty string, never null.
		return app.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
	}

	protected TelephonyManager phone() {
		// READ_PHONE_STATE is granted before the device id is set, with the SIM ready, so the
		// device checks in initialize pass.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(tm).setDeviceId("860000000000001");
		return tm;
	}

	/** MiCha.initialize as the app calls it; returns the state it ends in. */
	protected String initialize(String appid, String secret) throws Exception {
		phone();
		final SharedPreferences state = app.getSharedPreferences("micha_initialize_state", Context.MODE_PRIVATE);
		// Clearing the state first means the poll below waits for this call's result rather than
		// one left by an earlier test.
		state.edit().clear().commit();
		MiCha.initialize(app, appid, secret);
		waitFor(() -> !state.getString("state", "").equals(""));
		return state.getString("state", "");
	}

	protected String initialize() throws Exception {
		return initialize("zd8807", "4b1f0c9e");
	}

	/** Installs a package with a launcher activity. */
	protected void installApp(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = packageName;
		launcher.activityInfo.name = packageName + ".Main";
		// The launcher ResolveInfo answers a MAIN/LAUNCHER intent limited to the package, so
		// launch-intent lookups for it succeed.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
	}

	/** A field of a task as the stand-in server's data holds it. */
	protected static String task(String id, String field) throws Exception {
		// The path is relative to the working directory and the file is parsed again on every
		// call.
		JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/offerwall.json")), "UTF-8")).getAsJsonObject();
		for (JsonElement task : data.getAsJsonArray("tasks")) {
			if (task.getAsJsonObject().get("id").getAsString().equals(id)) return task.getAsJsonObject().get(field).getAsString();
		}
		// An id absent from the data returns null instead of failing.
		return null;
	}

	protected int count(String action, String key, String value) {
		int n = 0;
		for (Map<String, String> p : server.requests(action)) {
			// Calling equals on value keeps requests that lack the key from throwing.
			if (value.equals(p.get(key))) n++;
		}
		return n;
	}
}
