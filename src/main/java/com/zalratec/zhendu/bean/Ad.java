/*
 * Serializable holder for an ad's image URL, so it can travel as an intent extra.
 */
package com.zalratec.zhendu.bean;

import java.io.Serializable;

public class Ad implements Serializable {
    public String img_url;
}
