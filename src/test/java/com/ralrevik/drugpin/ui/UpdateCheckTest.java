/*
 * Covers the update flow that MainActivity starts. This includes the storage permission request
 * and its refusals, and the prompt to allow installs from unknown sources. It also covers the
 * VersionDialog opened when the server reports a newer version, and the DownloadManager request
 * that dialog enqueues. That download's completion broadcast either starts the APK install or
 * shows a failure toast. Each test sets the permission, install setting and installed versionCode
 * before starting Main, because the check runs as the screen opens.
 */
package com.ralrevik.drugpin.ui;

import static com.ralrevik.drugpin.TestSupport.assertNothingOpens;
import static com.ralrevik.drugpin.TestSupport.nextStarted;
import static com.ralrevik.drugpin.TestSupport.signedIn;
import static com.ralrevik.drugpin.TestSupport.start;
import static com.ralrevik.drugpin.TestSupport.waitForToast;
import static com.ralrevik.drugpin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.ui.activity.MainActivity;
import com.ralrevik.drugpin.ui.dialog.VersionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void installNotAllowedPromptsForTheSettingThenOpensTheDialog() {
        signedIn();
        // Storage permission is held but installs from unknown sources are not allowed, so Main
        // must first show an AlertDialog asking for that setting.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // The positive button must start the system's unknown-sources screen for this package for
        // a result. Returning RESULT_OK from it lets the check go on and open VersionDialog.
        ShadowActivity.IntentForResult setting = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.intent.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), setting.intent.getData());
        shadowOf(main).receiveResult(setting.intent, Activity.RESULT_OK, null);
        nextStarted(VersionDialog.class);
    }

    @Test
    public void sameVersionOpensNothing() {
        // With versionCode 2 and every precondition met, the reported version is not newer, so
        // nothing may open.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signedIn();
        start(MainActivity.class, null);
        assertNothingOpens();
    }

    @Test
    public void refusedStoragePermissionToastsAndWhenNoLongerAskedOpensTheAppsSettings() {
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        // Before rationale is enabled below, a denial leads to a toast and then to the app details
        // settings screen.
        refuse(main);
        waitForToast("需要存储权限才能检查和下载新版本，请在设置中允许");
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // Once the system would show a rationale, a denial only shows a different toast and opens
        // nothing.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        main = start(MainActivity.class, null);
        refuse(main);
        waitForToast("存储权限被拒绝，无法检查新版本");
        assertNothingOpens();
    }

    @Test
    public void versionDialogDownloadsTheApkAndInstallsItWhenDone() {
        VersionDialog dialog = start(VersionDialog.class, mainWithNewerVersion());
        // The dialog shows the new version with its size in MB to two decimals, then the release
        // notes.
        assertEquals("1.1.0(5.00MB)", dialog.binding.tvVersion.getText().toString());
        assertEquals("修复已知问题，优化体验", dialog.binding.tvDes.getText().toString());

        dialog.binding.submit.performClick();
        // Submitting closes the dialog and enqueues one download of the versioned APK URL, titled
        // Drugpin and saved to a file named Drugpin1.1.0.apk.
        assertTrue(dialog.isFinishing());
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(Uri.parse(Constant.ACCOUNTURL + "files/drugpin-1.1.0.apk"), shadowOf(request).getUri());
        assertEquals("Drugpin", shadowOf(request).getTitle());
        assertEquals("修复已知问题，优化体验", shadowOf(request).getDescription());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Drugpin1.1.0.apk"));

        // The shadow's first request has id 0. Marking it successful and broadcasting completion
        // for that id should show a toast and start an ACTION_VIEW with the APK MIME type, which
        // opens the package installer.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        waitForToast("新版本下载完成");
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadToastsAndBackClosesTheDialog() {
        VersionDialog dialog = start(VersionDialog.class, mainWithNewerVersion());
        dialog.binding.submit.performClick();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // A failed status for the same id 0 must only show the failure toast.
        shadowOf(shadowOf(manager).getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        waitForToast("新版本下载失败");

        // A second dialog, from a fresh Main, checks that the back button closes it.
        VersionDialog again = start(VersionDialog.class, mainWithNewerVersion());
        again.binding.back.performClick();
        assertTrue(again.isFinishing());
    }

    /** Main screen with storage permission held and installs allowed: the VersionDialog it opens. */
    private Intent mainWithNewerVersion() {
        // Each call signs in and starts another MainActivity, so the returned intent comes from
        // that new screen's check.
        signedIn();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        start(MainActivity.class, null);
        return nextStarted(VersionDialog.class);
    }

    /**
     * Expects storage as the first requested permission, then replies through
     * onRequestPermissionsResult with the same request code and a single denial.
     */
    private static void refuse(MainActivity main) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
    }
}
