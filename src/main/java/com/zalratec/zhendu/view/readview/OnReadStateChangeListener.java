/*
 * Callbacks for page changes (chapter and page positions), chapter changes, chapter load failures
 * (chapter position), a center tap, and a flip.
 */
package com.zalratec.zhendu.view.readview;

/**
 * 阅读状态监听
 */

public interface OnReadStateChangeListener {

    /**
     * 页码改变的时候回调
     */
    void onPageChanged(int chapterPos, int pagePos);

    /**
     * 章节改变的时候回调
     */
    void onChapterChanged(int chapterPos);

    /**
     * 章节加载失败的时候回调
     */
    void onLoadChapterFailure(int chapterPos);

    /**
     * 点击正中央的时候回调
     */
    void onCenterClick();

    /**
     * Unlike the position callbacks above, the flip notification passes no arguments.
     */
    void onFlip();
}
