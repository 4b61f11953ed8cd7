/*
 * Nests the chapter entry type, a serializable title and link pair, under BookToc.mixToc.
 */
package com.zalratec.zhendu.bean;

import java.io.Serializable;

public class BookToc {

    public static class mixToc {

        public static class Chapters implements Serializable {
            public String title;
            public String link;
        }
    }
}
