package com.zalratec.zhendu.view.readview;

/**
 * 页面加载的状态
 */

public enum BookStatus {
    /**
     * 当前章节没有上一页
     */
    NO_PRE_PAGE,
    /**
     * 当前章节没有下一页
     */
    NO_NEXT_PAGE,
    /**
     * 上个章节加载失败
     */
    PRE_CHAPTER_LOAD_FAILURE,
    /**
     * 下个章节加载失败
     */
    NEXT_CHAPTER_LOAD_FAILURE,
    /**
     * 加载成功
     */
    LOAD_SUCCESS
}
