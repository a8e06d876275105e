/*
 * Small PackageManager helpers: one opens this app's system settings page, the others read its own
 * version code and name.
 */
package com.ralrevik.drugpin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public class AppUtil {

    /**
     * Opens this app's page in the system settings, where permissions are granted.
     */
    public static void toAppSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds the URI package:<this package>, which selects this app's details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Looks up this app itself; if the lookup still fails, callers get version code 0 or
            // version name "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
