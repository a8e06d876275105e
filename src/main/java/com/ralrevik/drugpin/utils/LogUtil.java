/*
 * Sends error-level messages to Android's log, either under a given tag or under the shared
 * default tag.
 */
package com.ralrevik.drugpin.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "drugpin";

    public static void error(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }
}
