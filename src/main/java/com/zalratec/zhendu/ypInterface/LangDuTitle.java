/*
 * Has the same getdata(String) signature as LangDu, though the two are separate, unrelated types.
 */
package com.zalratec.zhendu.ypInterface;

// 朗读标题接口
public interface LangDuTitle {
    void getdata(String title);
}
