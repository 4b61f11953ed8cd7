package standin;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

public class StandInServerTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // The calls below must go through the loopback proxy only.
        assertEquals("127.0.0.1", System.getProperty("http.proxyHost"));
        server = StandInServer.startOnProxyPort();
    }

    private static String post(String action, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.1/sdk/api?action=" + action).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void checkKeyAcceptsOnlyTheAccountsPair() throws IOException {
        assertEquals("{\"result\":\"1\",\"package_name\":\"com.zalratec.zhendu\"}",
                post("check_key", "appid=zd8807&secret_key=4b1f0c9e&name=yp10x&t=1"));
        assertEquals("{\"result\":\"0\",\"package_name\":\"\"}",
                post("check_key", "appid=zd8807&secret_key=0000&name=yp10x&t=1"));
    }

    @Test
    public void newUserInfoIsDecodedIntoTheLog() throws IOException {
        String info = Base64.getEncoder().encodeToString("appid=zd8807&mac=66:77:88:99:aa:bb&t=2024-01-02-03:04:05".getBytes(UTF_8));
        assertEquals("{\"result\":\"1\"}", post("sts_adnewuser", "info=" + URLEncoder.encode(info, "UTF-8")));
        List<Map<String, String>> log = server.requests("sts_adnewuser");
        Map<String, String> last = log.get(log.size() - 1);
        assertEquals("66:77:88:99:aa:bb", last.get("mac"));
        assertEquals("2024-01-02-03:04:05", last.get("t"));
    }
}
