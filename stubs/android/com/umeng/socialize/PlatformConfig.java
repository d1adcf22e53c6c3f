package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK (not rebuilt; no share platform is installed here): the
 * platform keys are accepted and not used.
 */
public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
