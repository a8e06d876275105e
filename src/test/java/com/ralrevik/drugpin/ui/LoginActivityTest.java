/*
 * Drives LoginActivity through its login form. With credentials the test expects to be accepted, a
 * click on the login button should open MainActivity and finish the login screen. It should also
 * store the token, login flag, username and password, set Constant.user and log a push alias built
 * from the user id. With a wrong password the click should only show the server's message as a
 * toast and store nothing. Each test starts a fresh activity and reads the results back from
 * SharedPreferenceUtil, Constant and ShadowLog.
 */
package com.ralrevik.drugpin.ui;

import static com.ralrevik.drugpin.TestSupport.nextStarted;
import static com.ralrevik.drugpin.TestSupport.settle;
import static com.ralrevik.drugpin.TestSupport.start;
import static com.ralrevik.drugpin.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.ralrevik.drugpin.TestSupport;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.ui.activity.LoginActivity;
import com.ralrevik.drugpin.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginSavesTheUserSetsThePushAliasAndOpensMain() {
        LoginActivity login = start(LoginActivity.class, null);
        login.binding.etUsername.setText("zhangsan");
        login.binding.etPassword.setText("123456");
        login.binding.btnLogin.performClick();

        // MainActivity must be the next screen started. The checks below then read what the login
        // left in shared preferences and in Constant.user.
        nextStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(TestSupport.TOKEN, SharedPreferenceUtil.Companion.read("TOKEN", ""));
        assertTrue(SharedPreferenceUtil.Companion.read("is_login", false));
        assertEquals("zhangsan", SharedPreferenceUtil.Companion.read("username", ""));
        assertEquals("123456", SharedPreferenceUtil.Companion.read("password", ""));
        assertEquals(1001, Constant.user.getUserId());
        // The push alias comes from the user id: id 1001 gives an alias containing dp_1001. It is
        // expected in the first log entry under the LoginActivity tag.
        assertTrue(ShadowLog.getLogsForTag("LoginActivity").get(0).msg.contains("dp_1001"));
    }

    @Test
    public void refusedLoginToastsTheServersMessageAndStays() {
        LoginActivity login = start(LoginActivity.class, null);
        login.binding.etUsername.setText("zhangsan");
        login.binding.etPassword.setText("wrong");
        login.binding.btnLogin.performClick();

        waitForToast("用户名或密码错误");
        // Settling lets pending work finish, so a late navigation or a late token write would
        // still be caught by the checks below.
        settle();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The read default is empty, so an empty result shows that no token was written for the
        // refused login.
        assertEquals("", SharedPreferenceUtil.Companion.read("TOKEN", ""));
    }
}
