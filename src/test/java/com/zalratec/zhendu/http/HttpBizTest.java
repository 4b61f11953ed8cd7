/*
 * Runs HttpBiz requests through StandInServer on the proxy port and checks which listener callback
 * fires and with what text: a GET, a form POST, two requests expected to yield the empty-data
 * error, and one the server-failure error.
 */
package com.zalratec.zhendu.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import okhttp3.FormBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpBizTest {

    private static String run(String url, String type, FormBody.Builder form) throws InterruptedException {
        // A one-slot array lets the anonymous listener hand its prefixed result back to run().
        final String[] out = new String[1];
        HttpCallBackListener listener = new HttpCallBackListener() {
            @Override
            public void onSuccess(String result) {
                out[0] = "ok:" + result;
            }

            @Override
            public void onError(String result) {
                out[0] = "error:" + result;
            }
        };
        new HttpBiz(RuntimeEnvironment.getApplication(), url, type, form, listener).execute();
        long end = System.currentTimeMillis() + 10000;
        // Idles the main looper between sleeps so callbacks posted there run; after ten seconds it
        // returns null and the assertion fails.
        while (out[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return out[0];
    }

    @Test
    public void getAndPostReachServerOthersReportError() throws Exception {
        StandInServer.startOnProxyPort();
        // Spaces are stripped so only the JSON content is compared.
        assertEquals("ok:{\"result\":\"1\"}", run("http://203.0.113.10/zdreader/api?action=feedback&tel=1&appraise=ok&qq=2&opt=add", "get", null).replace(" ", ""));

        FormBody.Builder form = new FormBody.Builder().add("appid", "zd8807").add("param_key", "greeting");
        assertEquals("ok:{\"value\":\"你好\"}", run("http://203.0.113.1/sdk/api?action=custom_param", "post", form).replace(" ", ""));

        String noData = "error:返回网络数据为空，请检查网络";
        assertEquals(noData, run("http://api.zhuishushenqi.com/toc?view=summary&book=none", "get", null));
        // The postFile type with no form yields the same empty-data error as the GET above.
        assertEquals(noData, run("http://203.0.113.10/zdreader/api?action=feedback", "postFile", null));
        assertEquals("error:服务器返回失败", run("http://203.0.113.10/zdreader/api?action=none", "get", null));
    }
}
