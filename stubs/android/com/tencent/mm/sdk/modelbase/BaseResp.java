package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK (not rebuilt; WeChat is not installed here): WeChat's answer,
 * with its error code and text.
 */
public class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
}
