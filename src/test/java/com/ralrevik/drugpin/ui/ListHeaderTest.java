/*
 * Tests the header at the top of the main screen's lists. It covers the banner, the four buttons,
 * the unread-message badge, the text switcher and the ranking popup, which must close itself after
 * five seconds. Another test stores a different token and expects the switcher block and badge to
 * be hidden. The scan tests answer the scanner screen through receiveResult and check which page
 * opens and which toast appears. Each click is judged by the ClickUrl and titleName extras of the
 * TurnWebActivity intent it starts.
 */
package com.ralrevik.drugpin.ui;

import static com.ralrevik.drugpin.TestSupport.assertNothingOpens;
import static com.ralrevik.drugpin.TestSupport.find;
import static com.ralrevik.drugpin.TestSupport.header;
import static com.ralrevik.drugpin.TestSupport.idleFor;
import static com.ralrevik.drugpin.TestSupport.nextStarted;
import static com.ralrevik.drugpin.TestSupport.settle;
import static com.ralrevik.drugpin.TestSupport.signedIn;
import static com.ralrevik.drugpin.TestSupport.start;
import static com.ralrevik.drugpin.TestSupport.waitForToast;
import static com.ralrevik.drugpin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.TestSupport;
import com.ralrevik.drugpin.databinding.ItemMainHeadBinding;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.tool.HtmlUrl;
import com.ralrevik.drugpin.ui.activity.MainActivity;
import com.ralrevik.drugpin.ui.activity.TurnWebActivity;
import com.ralrevik.drugpin.ui.fragment.DisplayFragment;
import com.ralrevik.drugpin.ui.fragment.RedFragment;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListHeaderTest {

    @Test
    public void headerShowsAdsButtonsRedRainAndBadge() {
        signedIn();
        // The value set here is expected to appear as the badge text once the activity has
        // started.
        Constant.userMsg = 3;
        MainActivity main = start(MainActivity.class, null);
        ItemMainHeadBinding head = header(find(main.getSupportFragmentManager(), RedFragment.class).binding.listview, ItemMainHeadBinding.class);
        // Banner, buttons and popup load separately, so the test waits until all of them are
        // ready.
        waitUntil(() -> head.banner.getVisibility() == View.VISIBLE && head.rvBtn.getChildCount() == 4 && popup() != null && popup().isShowing());

        assertEquals(View.VISIBLE, head.tvRed.getVisibility());
        assertEquals("3", head.tvRed.getText().toString());

        ((ViewGroup) head.banner.getChildAt(0)).getChildAt(0).performClick();
        // Clicking the banner's first page must open a URL that carries the stored token as _code.
        assertEquals(Constant.ACCOUNTURL + "Home/Ad?id=1&_code=" + TestSupport.TOKEN, nextStarted(TurnWebActivity.class).getStringExtra("ClickUrl"));

        // Button 0 opens a module page named by its code, and the same code becomes the page
        // title.
        head.rvBtn.getChildAt(0).performClick();
        Intent button = nextStarted(TurnWebActivity.class);
        assertEquals(Constant.ACCOUNTURL + "Home/Module?code=红包1", button.getStringExtra("ClickUrl"));
        assertEquals("红包1", button.getStringExtra("titleName"));
        // Button 3 is expected to start nothing.
        head.rvBtn.getChildAt(3).performClick();
        assertNothingOpens();

        assertEquals(View.VISIBLE, head.llIshow.getVisibility());
        // The switcher shows entry 0 without animation; advancing 3000 ms of simulated time, one
        // interval, must make entry 1 current.
        assertEquals("王芳 领取了 24 元红包", ((TextView) head.textSwitcher.getCurrentView()).getText().toString());
        idleFor(3000);
        assertEquals("刘洋 领取了 16 元红包", ((TextView) head.textSwitcher.getCurrentView()).getText().toString());

        PopupWindow ranking = popup();
        // The popup lists exactly three rows, and row 0's URL is compared in full rather than
        // built from Constant.
        ListView top3 = ranking.getContentView().findViewById(R.id.lv_pop);
        assertEquals(3, top3.getAdapter().getCount());
        // performItemClick calls the list's item click listener directly, with position 0 and id
        // 0.
        top3.performItemClick(top3.getAdapter().getView(0, null, top3), 0, 0);
        assertEquals("http://redpacket.example:8002/Home/RedPacketChat?RedpacketType=100301&sType=1",
                nextStarted(TurnWebActivity.class).getStringExtra("ClickUrl"));

        // The badge area opens the reminder page with the token appended as _code, titled as the
        // message page.
        head.layRed.performClick();
        Intent messages = nextStarted(TurnWebActivity.class);
        assertEquals(HtmlUrl.USER_REMINDINDEX + "?_code=" + TestSupport.TOKEN, messages.getStringExtra("ClickUrl"));
        assertEquals("我的消息", messages.getStringExtra("titleName"));
    }

    @Test
    public void rankingPopupClosesItselfAfterFiveSeconds() {
        signedIn();
        start(MainActivity.class, null);
        // The popup opens on its own once its data arrives; 5000 ms of simulated time after that
        // must close it.
        waitUntil(() -> popup() != null && popup().isShowing());
        idleFor(5000);
        assertFalse(popup().isShowing());
    }

    @Test
    public void redRainBlockAndBadgeHideWhenNotShown() {
        // Only a different token is stored, without the IS_GUIDE key that signedIn writes.
        SharedPreferenceUtil.Companion.put("TOKEN", "tk-lisi-2b9c");
        Constant.userMsg = 0;
        MainActivity main = start(MainActivity.class, null);
        ItemMainHeadBinding head = header(find(main.getSupportFragmentManager(), RedFragment.class).binding.listview, ItemMainHeadBinding.class);
        // The visible banner shows the header has loaded, and settle lets the remaining answers
        // arrive before visibility is checked.
        waitUntil(() -> head.banner.getVisibility() == View.VISIBLE);
        settle();
        assertEquals(View.GONE, head.llIshow.getVisibility());
        assertEquals(View.GONE, head.tvRed.getVisibility());
    }

    @Test
    public void scannedCodeOpensItsPageWithTheServersMessage() {
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        ItemMainHeadBinding head = header(find(main.getSupportFragmentManager(), DisplayFragment.class).binding.listview, ItemMainHeadBinding.class);
        // layScan starts the scanner screen, and scanned answers it as if a code had been read.
        head.layScan.performClick();
        scanned(main, 1, "DP-SHOP-1001");

        Intent page = nextStarted(TurnWebActivity.class);
        // The scanned text DP-SHOP-1001 must become a shop page with id=1001, opened with the bar
        // flag set.
        assertEquals(Constant.ACCOUNTURL + "Home/Shop?id=1001", page.getStringExtra("ClickUrl"));
        assertEquals("门店签到", page.getStringExtra("titleName"));
        assertTrue(page.getBooleanExtra("isdisplaybar", false));
        // The server's message must arrive as a toast after the page has opened.
        waitForToast("签到成功");
    }

    @Test
    public void undecodableOrUnknownCodesToast() {
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        ItemMainHeadBinding head = header(find(main.getSupportFragmentManager(), RedFragment.class).binding.listview, ItemMainHeadBinding.class);
        head.layScan.performClick();
        // A type-2 result with no text is the undecodable case and must produce its own toast.
        scanned(main, 2, null);
        waitForToast("解析二维码失败");

        head.layScan.performClick();
        // A type-1 result whose text the app cannot match must produce a different toast and open
        // nothing.
        scanned(main, 1, "NOT-A-CODE");
        waitForToast("无法识别的二维码");
        assertNothingOpens();
    }

    /** The scanner screen's answer. */
    private static void scanned(MainActivity main, int type, String text) {
        // The scanner's start intent is consumed first, and receiveResult then delivers the result
        // against that request.
        Intent scan = nextStarted(CaptureActivity.class);
        // The extras use the scanner's result keys, result_type and result_string.
        Intent result = new Intent().putExtra("result_type", type).putExtra("result_string", text);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, result);
    }

    private static PopupWindow popup() {
        // Returns the latest popup window Robolectric recorded for the app, or null before any has
        // been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
