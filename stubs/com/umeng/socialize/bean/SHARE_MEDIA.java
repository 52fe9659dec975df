package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng share's SHARE_MEDIA (a vendor service, not served): the platforms the app
 * shares to.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
