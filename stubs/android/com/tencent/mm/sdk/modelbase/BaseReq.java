package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK (not rebuilt; WeChat is not installed here): a request to WeChat.
 */
public abstract class BaseReq {
}
