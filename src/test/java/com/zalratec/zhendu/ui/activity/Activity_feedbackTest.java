/*
 * Drives Activity_feedback's three fields and send button against StandInServer. A blank
 * suggestion is stopped on the screen without a request. A filled one shows a progress dialog,
 * sends its fields and ends in an alert whose positive button closes the screen. A refused reply,
 * an unreachable proxy and an HTML reply each end in a toast.
 */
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

import com.zalratec.zhendu.HtmlPage;
import com.zalratec.zhendu.Poll;
import com.zalratec.zhendu.R;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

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

    /**
     * Fills suggestion, QQ and phone in that order, then presses send.
     */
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
        // Counted before and after so feedback requests recorded earlier do not affect the check.
        int sent = server.requests("feedback").size();
        submit(a, "", "1", "2");
        toast("请填写好建议类容哦");
        assertEquals(sent, server.requests("feedback").size());

        // The ampersand and space check that the form encoding delivers the text unchanged.
        submit(a, "好看 & 多更新", "12345", "13800000000");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // A ProgressDialog is itself an AlertDialog, so this waits until a newer, non-progress
        // alert has replaced it as the latest.
        Poll.until(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        List<Map<String, String>> requests = server.requests("feedback");
        Map<String, String> last = requests.get(requests.size() - 1);
        assertEquals("好看 & 多更新", last.get("appraise"));
        assertEquals("12345", last.get("qq"));
        assertEquals("13800000000", last.get("tel"));
        assertFalse(progress.isShowing());
        assertEquals("你的建议我们已经收到，将会尽快处理！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work that follows the button press run before the finish is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedAndMissingAnswersGiveToasts() throws Exception {
        StandInServer.startOnProxyPort();
        Activity a = Robolectric.buildActivity(Activity_feedback.class).setup().get();
        // the server refuses a suggestion of blanks, which the screen sends
        submit(a, "  ", "", "");
        toast("建议或反馈失败！");
        // Binding port 0 and closing the socket gives a loopback port with nothing listening, so
        // the request fails to connect.
        String proxyPort = System.getProperty("http.proxyPort");
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(closed));
        try {
            submit(a, "建议", "", "");
            toast("加载数据失败了，请检查网络...");
        } finally {
            // Restored in finally so the next submit reaches the server again.
            System.setProperty("http.proxyPort", proxyPort);
        }
        // a reply that is not JSON closes the progress dialog and counts as a failure
        try (HtmlPage page = new HtmlPage()) {
            // Cleared because the expected failure text may already be the latest toast, which
            // would end the wait at once.
            ShadowToast.reset();
            submit(a, "建议", "", "");
            // Taken straight after the click, while the progress dialog is the latest.
            Dialog progress = ShadowDialog.getLatestDialog();
            toast("建议或反馈失败！");
            assertFalse(progress.isShowing());
        }
    }
}
