/*
 * Takes one title string through getdata and returns nothing.
 */
package com.zalratec.zhendu.ypInterface;

// 朗读接口
public interface LangDu {
    void getdata(String title);
}
