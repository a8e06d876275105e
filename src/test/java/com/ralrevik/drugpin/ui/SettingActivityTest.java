/*
 * Tests SettingActivity for a signed-in user. It checks the title, server URL, version line and
 * cache size the screen shows, and clearing the cache after a confirm dialog. It also covers the
 * feedback page and logging out after a confirm, which must finish every screen, clear
 * Constant.user, the stored login and the launcher badge, and restart at WelcomeActivity. When a
 * newer version is reported, the screen also opens VersionDialog, which several tests take off
 * with nextStarted before their own checks.
 */
package com.ralrevik.drugpin.ui;

import static com.ralrevik.drugpin.TestSupport.badgeCount;
import static com.ralrevik.drugpin.TestSupport.installLauncher;
import static com.ralrevik.drugpin.TestSupport.nextStarted;
import static com.ralrevik.drugpin.TestSupport.settle;
import static com.ralrevik.drugpin.TestSupport.signedIn;
import static com.ralrevik.drugpin.TestSupport.start;
import static com.ralrevik.drugpin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.ralrevik.drugpin.TestSupport;
import com.ralrevik.drugpin.bean.UserBean;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.tool.HtmlUrl;
import com.ralrevik.drugpin.ui.activity.MainActivity;
import com.ralrevik.drugpin.ui.activity.SettingActivity;
import com.ralrevik.drugpin.ui.activity.TurnWebActivity;
import com.ralrevik.drugpin.ui.activity.WelcomeActivity;
import com.ralrevik.drugpin.ui.dialog.VersionDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsCacheUrlAndNewerVersionAndClearsTheCacheAfterConfirm() throws Exception {
        signedIn();
        // Writing 2048 bytes into the files directory gives a cache size shown in KB.
        Files.write(new File(app.getFilesDir(), "cached").toPath(), new byte[2048]);
        SettingActivity settings = start(SettingActivity.class, null);
        assertEquals("系统设置", settings.binding.titlebar.title.getText().toString());
        assertEquals(Constant.ACCOUNTURL, settings.binding.tvUrl.getText().toString());
        // Opening the screen runs the update check. Because 1.1.0 is newer than the installed 1.0,
        // it opens VersionDialog and tvVersion shows both versions.
        nextStarted(VersionDialog.class);
        assertEquals("1.1.0(当前版本1.0)", settings.binding.tvVersion.getText().toString());
        assertTrue(settings.binding.tvCache.getText().toString().endsWith("KB"));

        settings.binding.layClear.performClick();
        confirm();
        // After the confirm, the label changes and the files directory is empty. A fresh
        // SettingActivity also reads no cache, so the size is computed from disk rather than
        // remembered.
        assertEquals("没有缓存", settings.binding.tvCache.getText().toString());
        assertEquals(0, app.getFilesDir().list().length);
        assertEquals("没有缓存", start(SettingActivity.class, null).binding.tvCache.getText().toString());
    }

    @Test
    public void versionLineSaysLatestWhenNotNewer() {
        // Raising the installed versionCode to 2 makes the reported version no newer, so the
        // version line shows the latest-version text and no dialog is needed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        signedIn();
        SettingActivity settings = start(SettingActivity.class, null);
        waitUntil(() -> settings.binding.tvVersion.getText().toString().equals("当前为最新版本:1.0"));
    }

    @Test
    public void feedbackOpensItsPage() {
        signedIn();
        SettingActivity settings = start(SettingActivity.class, null);
        // Takes off the VersionDialog opened on start, so that the next started intent is the
        // feedback page.
        nextStarted(VersionDialog.class);
        settings.binding.layFeedback.performClick();
        Intent page = nextStarted(TurnWebActivity.class);
        assertEquals(HtmlUrl.FEED_BACK + "?_code=" + TestSupport.TOKEN, page.getStringExtra("ClickUrl"));
        assertEquals("意见反馈", page.getStringExtra("titleName"));
        // The read default is true, so this passes only if the extra is present and false: the
        // feedback page is opened with its bar hidden.
        assertFalse(page.getBooleanExtra("isdisplaybar", true));
    }

    @Test
    public void logoutAfterConfirmClearsTheLoginClosesEveryScreenAndRestarts() {
        // The launcher is installed so that the badge can be checked at the end. A user id and a
        // saved username and password give logout something to clear.
        installLauncher();
        signedIn();
        SharedPreferenceUtil.Companion.put("is_login", true);
        SharedPreferenceUtil.Companion.put("username", "zhangsan");
        SharedPreferenceUtil.Companion.put("password", "123456");
        Constant.user = new Gson().fromJson("{\"UserId\":1001}", UserBean.class);
        MainActivity main = start(MainActivity.class, null);
        SettingActivity settings = start(SettingActivity.class, null);
        settle();

        settings.binding.btnExit.performClick();
        confirm();
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertNull(Constant.user);
        assertEquals("", SharedPreferenceUtil.Companion.read("TOKEN", "x"));
        assertFalse(SharedPreferenceUtil.Companion.read("is_login", true));
        assertEquals("", SharedPreferenceUtil.Companion.read("username", "x"));
        assertEquals("", SharedPreferenceUtil.Companion.read("password", "x"));
        assertEquals(0, badgeCount());
        Intent next;
        // Both MainActivity and SettingActivity may have opened VersionDialog, so any number of
        // those are skipped. Any other screen started before WelcomeActivity fails the test.
        while (!(next = TestSupport.nextStarted()).getComponent().getClassName().equals(WelcomeActivity.class.getName())) {
            assertEquals(VersionDialog.class.getName(), next.getComponent().getClassName());
        }
    }

    /**
     * Clicks the positive button of the latest android.app.AlertDialog, then settles so the work
     * it starts has finished before the caller checks.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
