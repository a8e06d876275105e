/*
 * Exercises MainActivity after signedIn has set up a logged-in state. The bottom radio buttons and
 * the outer pager must follow each other, and the home fragment's four sub-tabs must follow their
 * own pager. A ten-minute RxJava timer should refresh only while home is selected. The earn and
 * mine tabs load web pages with the token appended, and the mine page's JavaScript bridge opens
 * settings and the QR code. One test replaces the computation scheduler, which resetRx undoes
 * after every test.
 */
package com.ralrevik.drugpin.ui;

import static com.ralrevik.drugpin.TestSupport.find;
import static com.ralrevik.drugpin.TestSupport.nextStarted;
import static com.ralrevik.drugpin.TestSupport.savedLogin;
import static com.ralrevik.drugpin.TestSupport.settle;
import static com.ralrevik.drugpin.TestSupport.signedIn;
import static com.ralrevik.drugpin.TestSupport.start;
import static com.ralrevik.drugpin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;

import com.ralrevik.drugpin.TestSupport;
import com.ralrevik.drugpin.tool.HtmlUrl;
import com.ralrevik.drugpin.ui.activity.MainActivity;
import com.ralrevik.drugpin.ui.activity.QRCodeActivity;
import com.ralrevik.drugpin.ui.activity.SettingActivity;
import com.ralrevik.drugpin.ui.activity.TurnWebActivity;
import com.ralrevik.drugpin.ui.activity.WelcomeActivity;
import com.ralrevik.drugpin.ui.fragment.MainFragment;
import com.ralrevik.drugpin.ui.fragment.WebJsFragment;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs after every test so the TestScheduler installed by the timer test cannot leak into
     * later tests through RxJavaHooks.
     */
    @After
    public void resetRx() {
        RxJavaHooks.reset();
    }

    @Test
    public void bottomTabsAndPagerStayInStep() {
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        assertTrue(main.binding.rbHome.isChecked());

        // The button-to-page mapping is checked in both directions: rbHome is page 0, rbFine 1,
        // rbEarn 2 and rbMine 3.
        main.binding.rbFine.performClick();
        assertEquals(1, main.binding.frame.getCurrentItem());
        main.binding.rbMine.performClick();
        assertEquals(3, main.binding.frame.getCurrentItem());

        main.binding.frame.setCurrentItem(2);
        assertTrue(main.binding.rbEarn.isChecked());
        main.binding.frame.setCurrentItem(0);
        assertTrue(main.binding.rbHome.isChecked());
    }

    @Test
    public void homeSubTabsStayInStepWithTheirPager() {
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        MainFragment home = find(main.getSupportFragmentManager(), MainFragment.class);
        TabLayout tabs = home.binding.tabs;
        assertEquals("红包活动", tabs.getTabAt(0).getText());
        assertEquals("陈列活动", tabs.getTabAt(1).getText());
        assertEquals("培训活动", tabs.getTabAt(2).getText());
        assertEquals("抢费用", tabs.getTabAt(3).getText());

        // Selecting tab 2 must move the pager to item 2, and moving the pager to item 3 must
        // select tab 3.
        tabs.getTabAt(2).select();
        assertEquals(2, home.binding.frame.getCurrentItem());
        home.binding.frame.setCurrentItem(3);
        assertEquals(3, tabs.getSelectedTabPosition());
    }

    @Test
    public void tenMinuteTimerRefreshesThePageInViewWhileHomeIsSelected() {
        // Every computation scheduler is replaced by a virtual clock, so the ten-minute interval
        // fires only when advanceTimeBy moves it. A new latest popup window is taken as the sign
        // that the page was refreshed.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> popup() != null && popup().isShowing());
        PopupWindow first = popup();

        // Ten virtual minutes with home selected must produce a popup other than first.
        clock.advanceTimeBy(10, TimeUnit.MINUTES);
        waitUntil(() -> popup() != first);

        // After switching to the rbFine tab, another ten minutes must leave the latest popup
        // unchanged, so the timer has to check which tab is selected.
        main.binding.rbFine.performClick();
        settle();
        PopupWindow second = popup();
        clock.advanceTimeBy(10, TimeUnit.MINUTES);
        settle();
        assertSame(second, popup());
    }

    @Test
    public void earnAndMineTabsShowTheirPagesWithTheToken() {
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        WebJsFragment earn = webTab(main, HtmlUrl.USER_INCOME);
        WebJsFragment mine = webTab(main, HtmlUrl.USER_INDEX);
        // The token is appended as the _code query parameter. The earn page hides its title bar,
        // while the mine page shows the title mine.
        assertEquals(HtmlUrl.USER_INCOME + "?_code=" + TestSupport.TOKEN, shadowOf(earn.web).getLastLoadedUrl());
        assertEquals(View.GONE, earn.binding.titlebar.getRoot().getVisibility());
        assertEquals(HtmlUrl.USER_INDEX + "?_code=" + TestSupport.TOKEN, shadowOf(mine.web).getLastLoadedUrl());
        assertEquals("mine", mine.binding.titlebar.title.getText().toString());
    }

    @Test
    public void minePageOpensSettingsAndTheQrCodeThroughTheBridge() throws Exception {
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        main.binding.rbMine.performClick();
        // The bridge is the object the mine page's WebView registered under the name app, which is
        // how the page's JavaScript reaches it.
        Object bridge = shadowOf(webTab(main, HtmlUrl.USER_INDEX).web).getJavascriptInterface("app");
        call(bridge, "openSetting");
        nextStarted(SettingActivity.class);
        call(bridge, "openQRCode");
        nextStarted(QRCodeActivity.class);
    }

    @Test
    public void linkEntersAtWelcomeAndOpensItsPage() {
        savedLogin("123456");
        // Both query values are percent-encoded and are expected to reach TurnWebActivity decoded.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("drugpin://open?addr=http%3A%2F%2Fexample.org%2Fpage&title=%E6%B4%BB%E5%8A%A8"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks the manifest: a browsable VIEW intent with
        // this scheme must land on WelcomeActivity.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(WelcomeActivity.class.getName(), entry.activityInfo.name);

        start(WelcomeActivity.class, link.setClassName(entry.activityInfo.packageName, entry.activityInfo.name));
        // With a saved login, Welcome opens Main. Starting Main from the intent Welcome sent lets
        // it open the linked page in TurnWebActivity with the bar shown.
        start(MainActivity.class, nextStarted(MainActivity.class));
        Intent page = nextStarted(TurnWebActivity.class);
        assertEquals("http://example.org/page", page.getStringExtra("ClickUrl"));
        assertEquals("活动", page.getStringExtra("titleName"));
        assertTrue(page.getBooleanExtra("isdisplaybar", false));
    }

    /**
     * Finds the web tab whose ClickUrl starts with the given page. A prefix match is needed
     * because the stored URL carries the token query after it. The test fails with an
     * AssertionError when no fragment matches.
     */
    private static WebJsFragment webTab(MainActivity main, String page) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebJsFragment && fragment.getArguments().getString("ClickUrl").startsWith(page)) {
                return (WebJsFragment) fragment;
            }
        }
        throw new AssertionError("no tab " + page);
    }

    /**
     * Invokes a public no-argument bridge method by name, after checking that it carries
     * JavascriptInterface, without which page JavaScript could not call it. setAccessible lets
     * invoke succeed even when the bridge's class itself is not public.
     */
    private static void call(Object bridge, String method) throws Exception {
        Method called = bridge.getClass().getMethod(method);
        assertNotNull(called.getAnnotation(JavascriptInterface.class));
        called.setAccessible(true);
        called.invoke(bridge);
    }

    /**
     * The most recently shown popup window across the application, or null when none has been
     * shown.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
