/*
 * Base64-encodes text after converting it to bytes in the given charset; NO_WRAP keeps the result
 * on one line.
 */
package com.sellevan.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/** 接口参数编码 */
public class Encryption {

	public static String Encode(String text, String charset) throws UnsupportedEncodingException {
		return Base64.encodeToString(text.getBytes(charset), Base64.NO_WRAP);
	}
}
