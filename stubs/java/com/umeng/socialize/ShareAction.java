// Plain stand-in for the UMeng share SDK (com.umeng.socialize), which is not served.
// share() hands the share straight to its listener: a result when it has text or an image, else an error.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    /** Stand-in only: the last share made, for a test to read. */
    public static volatile ShareAction lastShare;
    public SHARE_MEDIA platform;
    public String title;
    public String text;
    public String targetUrl;
    public UMImage media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        lastShare = this;
        if (listener == null) {
            return;
        }
        if (text != null && !text.isEmpty() || media != null) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, new IllegalStateException("nothing to share"));
        }
    }
}
