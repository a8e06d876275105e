/*
 * Follows the routing WelcomeActivity performs on start. Without the IS_GUIDE flag, it waits at
 * least three seconds and opens GuideActivity, whose enter button appears on page 3, sets IS_GUIDE
 * and opens login. With the flag and a saved login, it signs in again. With IS_three, it fetches
 * the user for the stored token instead. Either path opens MainActivity on success and
 * LoginActivity otherwise.
 */
package com.ralrevik.drugpin.ui;

import static com.ralrevik.drugpin.TestSupport.nextStarted;
import static com.ralrevik.drugpin.TestSupport.savedLogin;
import static com.ralrevik.drugpin.TestSupport.start;
import static com.ralrevik.drugpin.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;

import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.ralrevik.drugpin.TestSupport;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.ui.activity.GuideActivity;
import com.ralrevik.drugpin.ui.activity.LoginActivity;
import com.ralrevik.drugpin.ui.activity.MainActivity;
import com.ralrevik.drugpin.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstRunShowsTheGuideAfterThreeSecondsAndTheGuideEndsAtLogin() {
        long started = SystemClock.uptimeMillis();
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        GuideActivity guide = start(GuideActivity.class, nextStarted(GuideActivity.class));
        // Uptime read before Welcome starts and after the guide opens must be at least 3000 ms
        // apart, so the guide is held back for three seconds.
        assertTrue(SystemClock.uptimeMillis() - started >= 3000);
        assertTrue(welcome.isFinishing());

        // The enter button stays hidden until the pager reaches page 3.
        assertEquals(View.GONE, guide.binding.btnEnter.getVisibility());
        guide.binding.pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, guide.binding.btnEnter.getVisibility());
        guide.binding.btnEnter.performClick();

        assertTrue(SharedPreferenceUtil.Companion.read("IS_GUIDE", false));
        nextStarted(LoginActivity.class);
    }

    @Test
    public void guidedWithoutSavedLoginOpensLogin() {
        SharedPreferenceUtil.Companion.put("IS_GUIDE", true);
        start(WelcomeActivity.class, null);
        nextStarted(LoginActivity.class);
    }

    @Test
    public void savedLoginSignsInAgainAndOpensMain() {
        savedLogin("123456");
        start(WelcomeActivity.class, null);
        nextStarted(MainActivity.class);
        assertEquals(TestSupport.TOKEN, SharedPreferenceUtil.Companion.read("TOKEN", ""));
        // The repeated sign-in stored the token again and set Constant.user from the reply.
        assertEquals(1001, Constant.user.getUserId());
    }

    @Test
    public void refusedSavedLoginOpensLogin() {
        savedLogin("wrong");
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        nextStarted(LoginActivity.class);
        // A refused saved login must still close the welcome screen behind the login screen.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void thirdPartyTokenFetchesTheUserAndOpensMain() {
        SharedPreferenceUtil.Companion.put("IS_GUIDE", true);
        SharedPreferenceUtil.Companion.put("IS_three", true);
        SharedPreferenceUtil.Companion.put("TOKEN", TestSupport.TOKEN);
        // Constant.user is cleared first, so the name checked below can only come from the fetch
        // made with the stored token.
        Constant.user = null;
        start(WelcomeActivity.class, null);
        nextStarted(MainActivity.class);
        assertEquals("张三", Constant.user.getCnName());
    }

    @Test
    public void thirdPartyWithUnknownTokenOpensLoginWithTheServersMessage() {
        SharedPreferenceUtil.Companion.put("IS_GUIDE", true);
        SharedPreferenceUtil.Companion.put("IS_three", true);
        SharedPreferenceUtil.Companion.put("TOKEN", "expired");
        start(WelcomeActivity.class, null);
        nextStarted(LoginActivity.class);
        // An unknown token sends the user to login, with the server's message shown as a toast.
        waitForToast("登录已失效，请重新登录");
    }

    @Test
    public void thirdPartyWithoutTokenOpensLogin() {
        SharedPreferenceUtil.Companion.put("IS_GUIDE", true);
        SharedPreferenceUtil.Companion.put("IS_three", true);
        // IS_three with no stored token gives nothing to fetch with, so login opens and Welcome
        // finishes.
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        nextStarted(LoginActivity.class);
        assertTrue(welcome.isFinishing());
    }
}
