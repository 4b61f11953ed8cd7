package com.zalratec.zhendu;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** Points the proxy setting at a local server that answers every request with an HTML page, as a Wi-Fi login page does. */
public class HtmlPage implements AutoCloseable {
    private final String proxyPort = System.getProperty("http.proxyPort");
    private final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);

    public HtmlPage() throws IOException {
        server.createContext("/", ex -> {
            byte[] html = "<html>busy</html>".getBytes("UTF-8");
            ex.sendResponseHeaders(200, html.length);
            ex.getResponseBody().write(html);
            ex.close();
        });
        server.start();
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @Override
    public void close() {
        System.setProperty("http.proxyPort", proxyPort);
        server.stop(0);
    }
}
