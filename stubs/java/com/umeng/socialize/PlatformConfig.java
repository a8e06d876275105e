// Stand-in for UMeng share (com.umeng.socialize, not served): sign-in/share is not rebuilt; this
// keeps the WeChat keys the app registers.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
