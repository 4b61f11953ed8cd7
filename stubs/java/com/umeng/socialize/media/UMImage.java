// Plain stand-in for the UMeng share SDK (com.umeng.socialize), which is not served.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /** The drawable resource shared as the image. */
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
