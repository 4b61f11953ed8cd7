/*
 * Plain data shape for a list of help posts, each with an author avatar and level, title, comment
 * count, state and creation time.
 */
package com.zalratec.zhendu.bean;

import java.util.List;

/**
 * 书荒互助区帖子列表
 */
public class BookHelpList {

    public List<HelpsBean> helps;

    public static class HelpsBean {
        public AuthorBean author;
        public String title;
        public int commentCount;
        public String state;
        public String created;

        public static class AuthorBean {
            public String avatar;
            public int lv;
        }
    }
}
