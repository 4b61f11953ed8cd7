/*
 * Robolectric tests of the MiCha entry points against the local server: initialization and the
 * device checks behind MiCha_Initialize_State, a refused key and a rejected MAC, opening the
 * offerwall, setting and operating points in both score modes, custom variables and Interstitial.
 * Each test first calls initialize from SdkTestBase, which prepares the phone and waits for a
 * stored state. The test then drives the SDK and reads the outcome from shared preferences,
 * toasts, broadcasts and started activities. Background requests are awaited with waitFor instead
 * of fixed sleeps.
 */
package com.sellevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.sellevan.michajifen.MiCha;
import com.sellevan.michajifen.MichaAplication;
import com.sellevan.michajifen.Micha_Activity_jifenqiang;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import micha_interface.CustomVariablesListener;
import micha_interface.OperationIntegralListtener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Initialize and the device states, showOffers, points and settings. */
@RunWith(RobolectricTestRunner.class)
public class MiChaTest extends SdkTestBase {

	@Test
	public void initializeStoresDataThenChecksTheDevice() throws Exception {
		// 999 is the state a successful initialize stores; the preference checks that follow show
		// the app id, developer id, file URL and device id that were saved.
		assertEquals("999", initialize());
		assertEquals("zd8807", pref("micha_BaseData", "appid"));
		assertEquals("dev01", pref("micha_BaseData", "developerid"));
		assertEquals("http://203.0.113.1/files", pref("micha_BaseData", "file_url"));
		// The user id starts out as the device id that the phone shadow reports.
		assertEquals("860000000000001", pref("micha_BaseData", "userid"));
		assertEquals("860000000000001", pref("phonecharacteristic", "deviceid"));
		assertEquals("999", MiCha.MiCha_Initialize_State(app));

		TelephonyManager tm = phone();
		// With the SIM absent, the state check returns 2 and shows a toast asking for a SIM card.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals("2", MiCha.MiCha_Initialize_State(app));
		assertEquals("请插入SIM卡", ShadowToast.getTextOfLatestToast());
		// The SIM is made ready again so that the next 2 can only come from the emulator-style
		// fingerprint.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		ShadowBuild.setFingerprint("generic/sdk_phone_x86/generic_x86:9/PSR1/1:userdebug/test-keys");
		assertEquals("2", MiCha.MiCha_Initialize_State(app));
		// Resetting the fingerprint first means the 0 below comes from the missing network alone.
		ShadowBuild.reset();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("0", MiCha.MiCha_Initialize_State(app));
	}

	@Test
	public void refusedKeyAndBlacklistedMac() throws Exception {
		// The same app id with a wrong secret ends in state 1.
		assertEquals("1", initialize("zd8807", "wrong"));
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		// With a connected Wi-Fi reporting this MAC, an otherwise valid initialize ends in state
		// 3, and the MAC is still recorded under phonecharacteristic.
		shadowOf(wifi).setMacAddress("66:77:88:99:aa:bb");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		assertEquals("3", initialize());
		assertEquals("66:77:88:99:aa:bb", pref("phonecharacteristic", "MAC"));
	}

	@Test
	public void showOffersOpensTheOfferwall() throws Exception {
		initialize();
		final Activity caller = Robolectric.setupActivity(Activity.class);
		MiCha.showOffers(caller);
		// showOffers starts the offerwall activity asynchronously, hence the poll for a started
		// intent.
		waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
		Intent started = shadowOf(caller).getNextStartedActivity();
		assertEquals(Micha_Activity_jifenqiang.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void integralAndUserId() throws Exception {
		initialize();
		// In the default mode, setting 120 points updates the application's integral and
		// broadcasts action.upIntegral.
		MiCha.TrusteeshipSetIntegral(app, 120);
		assertEquals("120", ((MichaAplication) app).getIntegral());
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals("action.upIntegral", sent.get(sent.size() - 1).getAction());

		final List<String> failed = new ArrayList<>();
		// In that same mode, optIntegral reports through the listener that integral cannot be
		// operated, as the assertion below shows.
		MiCha.optIntegral(app, "1", 5, new OperationIntegralListtener() {
			public void Failed(String msg) {
				failed.add(msg);
			}
		});
		assertEquals("[当前模式是非托管模式，不能操作积分]", failed.toString());

		// Setting score_servertype to 1 switches the mode: the next set is refused with a toast
		// and the integral stays at 120.
		app.getSharedPreferences("micha_BaseData", 0).edit().putString("score_servertype", "1").commit();
		MiCha.TrusteeshipSetIntegral(app, 300);
		assertEquals("120", ((MichaAplication) app).getIntegral());
		assertEquals("托管模式不能设置积分", ShadowToast.getTextOfLatestToast());

		// setUserId overwrites the user id stored at initialization.
		MiCha.setUserId(app, "reader42");
		assertEquals("reader42", pref("micha_BaseData", "userid"));
	}

	@Test
	public void customVariablesAndInterstitial() throws Exception {
		initialize();
		final List<String> got = new ArrayList<>();
		CustomVariablesListener listener = new CustomVariablesListener() {
			public void Success(String value) {
				got.add("ok:" + value);
			}

			public void Failed(String msg) {
				got.add("fail:" + msg);
			}
		};
		// greeting returns a value and nokey fails; each call is awaited before the next so the
		// list keeps their order.
		MiCha.customVariables(app, "greeting", listener);
		waitFor(() -> got.size() == 1);
		MiCha.customVariables(app, "nokey", listener);
		waitFor(() -> got.size() == 2);
		String proxyPort = System.getProperty("http.proxyPort");
		// Binding a loopback socket and closing it at once leaves a port with no listener, so
		// routing http.proxyPort there makes the third request fail to connect.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			MiCha.customVariables(app, "greeting", listener);
			waitFor(() -> got.size() == 3);
		} finally {
			// The saved proxy port is put back so the server stays reachable for the rest of the
			// test and the class.
			System.setProperty("http.proxyPort", proxyPort);
		}
		assertEquals("[ok:你好, fail:获取失败, fail:获取失败]", got.toString());

		// After developerid is removed, the poll passes once Interstitial has stored it again as
		// dev01.
		app.getSharedPreferences("micha_BaseData", 0).edit().remove("developerid").commit();
		MiCha.Interstitial(app);
		waitFor(() -> pref("micha_BaseData", "developerid").equals("dev01"));
	}
}
