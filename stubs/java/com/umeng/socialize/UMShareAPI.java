// Stand-in for UMeng share (com.umeng.socialize, not served): sign-in/share is not rebuilt; this
// keeps the share configuration the app gives it.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static UMShareAPI instance;
    private UMShareConfig config;
    // UMeng common's UMConfigure.init takes a share SDK without this declared field to be too old
    // and shows a notice saying so.
    private static boolean isZyb;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }
}
