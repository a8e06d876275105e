/*
 * Checks that the exit row of MineFragment ends the session, with the fragment hosted in a bare
 * FragmentActivity. An already open TurnWebActivity must finish, and the token, login flag and
 * third-party flag must be cleared in shared preferences. WelcomeActivity must start next.
 */
package com.ralrevik.drugpin.ui;

import static com.ralrevik.drugpin.TestSupport.nextStarted;
import static com.ralrevik.drugpin.TestSupport.signedIn;
import static com.ralrevik.drugpin.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.ralrevik.drugpin.ui.activity.TurnWebActivity;
import com.ralrevik.drugpin.ui.activity.WelcomeActivity;
import com.ralrevik.drugpin.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void exitClearsTheLoginClosesEveryScreenAndRestarts() {
        signedIn();
        SharedPreferenceUtil.Companion.put("is_login", true);
        SharedPreferenceUtil.Companion.put("IS_three", true);
        // This screen is opened before the fragment's host, so the test can see that exit closes
        // screens other than the one the fragment sits in.
        TurnWebActivity open = start(TurnWebActivity.class, null);
        FragmentActivity host = start(FragmentActivity.class, null);
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        mine.binding.layExit.performClick();
        assertTrue(open.isFinishing());
        // The read defaults are non-empty or true, so a removed key would fail these checks. Exit
        // must write an empty token and false flags.
        assertEquals("", SharedPreferenceUtil.Companion.read("TOKEN", "x"));
        assertFalse(SharedPreferenceUtil.Companion.read("is_login", true));
        assertFalse(SharedPreferenceUtil.Companion.read("IS_three", true));
        nextStarted(WelcomeActivity.class);
    }
}
