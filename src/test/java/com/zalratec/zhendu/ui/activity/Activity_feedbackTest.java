package com.zalratec.zhendu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.zalratec.zhendu.Poll;
import com.zalratec.zhendu.R;
import com.zalratec.zhendu.http.OkHttp;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Activity_feedbackTest {

    private static void submit(Activity a, String suggest, String qq, String phone) {
        ((EditText) a.findViewById(R.id.editText1)).setText(suggest);
        ((EditText) a.findViewById(R.id.editText2)).setText(qq);
        ((EditText) a.findViewById(R.id.editText3)).setText(phone);
        a.findViewById(R.id.button1).performClick();
    }

    private static void toast(String text) {
        Poll.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sendsFilledFeedbackAndClosesAfterDialog() {
        StandInServer server = StandInServer.startOnProxyPort();
        Activity a = Robolectric.buildActivity(Activity_feedback.class).setup().get();
        int sent = server.requests("feedback").size();
        submit(a, "", "1", "2");
        toast("请填写好建议类容哦");
        assertEquals(sent, server.requests("feedback").size());

        submit(a, "好看 & 多更新", "12345", "13800000000");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        Poll.until(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        List<Map<String, String>> requests = server.requests("feedback");
        Map<String, String> last = requests.get(requests.size() - 1);
        assertEquals("好看 & 多更新", last.get("appraise"));
        assertEquals("12345", last.get("qq"));
        assertEquals("13800000000", last.get("tel"));
        assertFalse(progress.isShowing());
        assertEquals("你的建议我们已经收到，将会尽快处理！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedAndMissingAnswersGiveToasts() throws Exception {
        // the stand-in accepts every filled suggestion, so a refusing server answers here in its place
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", ex -> {
            byte[] body = "{\"result\":\"0\"}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        String proxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(refusing.getAddress().getPort()));
        // pooled connections to the stand-in would be reused whatever the proxy setting says
        Field client = OkHttp.class.getDeclaredField("client");
        client.setAccessible(true);
        ConnectionPool pool = ((OkHttpClient) client.get(null)).connectionPool();
        pool.evictAll();
        try {
            Activity a = Robolectric.buildActivity(Activity_feedback.class).setup().get();
            submit(a, "建议", "", "");
            toast("建议或反馈失败！");
            refusing.stop(0);
            submit(a, "建议", "", "");
            toast("加载数据失败了，请检查网络...");
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
            pool.evictAll();
        }
    }
}
