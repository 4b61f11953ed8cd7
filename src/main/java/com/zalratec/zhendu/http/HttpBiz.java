/*
 * Runs one HTTP request off the UI thread and hands the outcome to a HttpCallBackListener on the
 * UI thread. doInBackground picks a request helper by httpType, and onPostExecute sorts the
 * returned string into onSuccess or onError. The second constructor supplies the form body used
 * for "post"; with the first constructor, builder stays null.
 */
package com.zalratec.zhendu.http;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

import okhttp3.FormBody;

public class HttpBiz extends AsyncTask<String, String, String> {
    private HttpCallBackListener listener;
    private String url, httpType;
    private Context context;
    private FormBody.Builder builder;
    public HttpBiz(Context context, String url, String httpType, HttpCallBackListener listener) {
        this.url = url;
        this.httpType = httpType;
        this.listener = listener;
        this.context=context;
    }
    public HttpBiz(Context context, String url, String httpType, FormBody.Builder builder, HttpCallBackListener listener) {
        this.url = url;
        this.httpType = httpType;
        this.listener = listener;
        this.context=context;
        this.builder=builder;
    }
    @Override
    protected String doInBackground(String... params) {
        // Stays null when httpType is neither "get" nor "post" or when an IOException is caught;
        // onPostExecute turns null into an error.
        String result = null;
        try {
            if (httpType.equals("get")) {
                result = OkHttp.OkHttpGet(context, url);
            } else if (httpType.equals("post")) {
                result = OkHttp.OkHttpPost(context, url,builder);
            } else if (httpType.equals("postFile")) {
            } else if (httpType.equals("postFileString")) {
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            listener.onError("返回网络数据为空，请检查网络");
        } else {
            // Only a body equal to this exact string is treated as a failure; any other text goes
            // to onSuccess.
            if (result.equals("服务器返回失败")) {
                listener.onError(result);
            } else {
                listener.onSuccess(result);
            }
        }
    }
}
