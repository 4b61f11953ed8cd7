/*
 * Public fields for one entry: an id, a display name and a host.
 */
package com.zalratec.zhendu.bean;

public class Bookhuanyuan {
    public String _id;
    public String name;
    public String host;
}
