package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK (not rebuilt; no share platform is installed here): the
 * platforms the app names.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
