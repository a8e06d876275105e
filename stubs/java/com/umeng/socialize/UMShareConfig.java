// Stand-in for UMeng share (com.umeng.socialize, not served): sign-in/share is not rebuilt; this
// holds the one setting the app makes.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
