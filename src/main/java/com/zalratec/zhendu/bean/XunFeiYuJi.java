/*
 * Read-only holder of a name and a nickname, exposed through getters only.
 */
package com.zalratec.zhendu.bean;

public class XunFeiYuJi {
    private String name;
    private String nickname;

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }
}
