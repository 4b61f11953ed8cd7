package com.zalratec.zhendu.api;

/**
 * 追书神器接口
 */
public class BookApi {
}
