// Plain stand-in for the UMeng share SDK (com.umeng.socialize), which is not served.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SMS
}
