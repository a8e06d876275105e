/*
 * Feeds JPush broadcast intents to the app and checks how it reacts. A received message of any
 * text should refresh the unread count in Constant.userMsg, the launcher badge and the headers of
 * the RedFragment and GrabFragment lists. An opened notification whose extra JSON holds a pushval
 * should start TurnWebActivity for that item. One without pushval should start nothing. The
 * launcher must be installed before the badge can be counted.
 */
package com.ralrevik.drugpin.ui;

import static com.ralrevik.drugpin.TestSupport.assertNothingOpens;
import static com.ralrevik.drugpin.TestSupport.badgeCount;
import static com.ralrevik.drugpin.TestSupport.find;
import static com.ralrevik.drugpin.TestSupport.header;
import static com.ralrevik.drugpin.TestSupport.installLauncher;
import static com.ralrevik.drugpin.TestSupport.nextStarted;
import static com.ralrevik.drugpin.TestSupport.signedIn;
import static com.ralrevik.drugpin.TestSupport.start;
import static com.ralrevik.drugpin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ralrevik.drugpin.databinding.ItemHeadBinding;
import com.ralrevik.drugpin.databinding.ItemMainHeadBinding;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.ui.activity.MainActivity;
import com.ralrevik.drugpin.ui.activity.TurnWebActivity;
import com.ralrevik.drugpin.ui.fragment.GrabFragment;
import com.ralrevik.drugpin.ui.fragment.RedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anyPushRefreshesTheUnreadCountLauncherBadgeAndListHeaders() {
        installLauncher();
        signedIn();
        // The count starts at 0 and the red header starts hidden, so the later value of 3 can only
        // come from the refresh the push triggers.
        Constant.userMsg = 0;
        MainActivity main = start(MainActivity.class, null);
        ItemMainHeadBinding red = header(find(main.getSupportFragmentManager(), RedFragment.class).binding.listview, ItemMainHeadBinding.class);
        ItemHeadBinding grab = header(find(main.getSupportFragmentManager(), GrabFragment.class).binding.listview, ItemHeadBinding.class);
        assertEquals(View.GONE, red.tvRed.getVisibility());

        // The message text does not matter, because the push only triggers a refresh. After the
        // refresh, both list headers, Constant.userMsg and the badge are all expected to show 3.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "新消息"));
        waitUntil(() -> red.tvRed.getVisibility() == View.VISIBLE);
        assertEquals(3, Constant.userMsg);
        assertEquals("3", red.tvRed.getText().toString());
        assertEquals("3", grab.tvRed.getText().toString());
        assertEquals(3, badgeCount());
    }

    @Test
    public void openedNotificationOpensItsRemindPageInANewTask() {
        signedIn();
        // The pushval 88|remind is expected to become ACCOUNTURL plus Home/Remind?id=88, with the
        // 88 before the bar as the id. The notification title becomes the page title.
        app.sendBroadcast(opened("{\"pushval\":\"88|remind\"}"));
        Intent page = nextStarted(TurnWebActivity.class);
        assertEquals(Constant.ACCOUNTURL + "Home/Remind?id=88", page.getStringExtra("ClickUrl"));
        assertEquals("活动提醒", page.getStringExtra("titleName"));
        // Starting an activity from outside an activity, as from this broadcast, needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openedNotificationWithoutPushvalOpensNothing() {
        signedIn();
        app.sendBroadcast(opened("{\"other\":\"1\"}"));
        assertNothingOpens();
    }

    /**
     * Builds a notification-opened broadcast with a fixed title and the given JSON string as its
     * extra.
     */
    private static Intent opened(String extra) {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "活动提醒")
                .putExtra("cn.jpush.android.EXTRA", extra);
    }
}
