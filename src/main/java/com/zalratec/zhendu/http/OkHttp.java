/*
 * Runs blocking GET and form POST requests on one shared OkHttpClient and returns the response
 * body as a string. A status outside the success range becomes an IOException carrying the code.
 * Each response is closed in finally, whether or not its body was read.
 */
package com.zalratec.zhendu.http;

import android.content.Context;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttp {
    private static final OkHttpClient client = new OkHttpClient();

    public static String OkHttpGet(Context context, String url) throws IOException {
        return execute(new Request.Builder().url(url).build());
    }

    public static String OkHttpPost(Context context, String url, FormBody.Builder builder) throws IOException {
        return execute(new Request.Builder().url(url).post(builder.build()).build());
    }

    private static String execute(Request request) throws IOException {
        Response response = client.newCall(request).execute();
        try {
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response.code());
            // string() reads the whole body into memory, and it must run before the close in
            // finally.
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
