/*
 * Joins values into cache keys and reformats text into indented lines.
 */
package com.zalratec.zhendu.utils;

/**
 * 对String字符串进行处理，转换成可用数据
 *
 */
public class StringUtils {


    /**
     * acache 创建key
     *
     * @param objects 创建参数
     * @return key
     */
    public static String creatAcacheKey(Object... objects) {
        String key = "";
        for (Object object : objects) {
            key += ("-" + object);
        }
        // Example: ("a", 1) builds "-a-1", and removing the first dash gives "a-1".
        return key.replaceFirst("-", "");
    }

    public static String formatContent(String str) {
        // Deletes all ASCII and non-breaking spaces, merges each pair of newlines into one, then
        // indents every line.
        str = str.replaceAll("[\u00a0]*", "").
                replaceAll("[ ]*", "").
                replace("\n\n", "\n").
                replace("\n", "\n" + getTwoSpaces());
        str = getTwoSpaces() + str;
        return str;
    }

    public static String getTwoSpaces() {
        return "　　";
    }

}
