/*
 * Interface for fetching, removing one, or clearing all page bitmaps by integer index.
 */
package com.zalratec.zhendu.view.pdfview;

import android.graphics.Bitmap;

/**
 * pdf页的Bitmap及其缓存容器
 */

public interface BitmapContainer {
    Bitmap get(int index);

    void clear();

    void remove(int index);
}
