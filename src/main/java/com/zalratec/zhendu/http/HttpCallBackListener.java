/*
 * Receives a HttpBiz outcome: the response body on success, a message on error.
 */
package com.zalratec.zhendu.http;

/**
 * HttpBiz中HttpCallBackListener的接口
 */
public interface HttpCallBackListener {
    void onSuccess(String result);
    void onError(String result);
}
