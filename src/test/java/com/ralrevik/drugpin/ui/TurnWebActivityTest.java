/*
 * Starts TurnWebActivity with a URL, a title and the bar flag. It checks that the activity's
 * fragment f loads the URL and shows the title. It also checks that the back key first steps back
 * through the WebView history and only then closes the screen.
 */
package com.ralrevik.drugpin.ui;

import static com.ralrevik.drugpin.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.ralrevik.drugpin.ui.activity.TurnWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TurnWebActivityTest {

    @Test
    public void showsThePageAndItsTitleAndGoesBackInHistoryBeforeLeaving() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TurnWebActivity.class)
                .putExtra("ClickUrl", "http://example.org/a")
                .putExtra("titleName", "活动")
                .putExtra("isdisplaybar", true);
        TurnWebActivity activity = start(TurnWebActivity.class, intent);
        assertEquals("http://example.org/a", shadowOf(activity.f.web).getLastLoadedUrl());
        assertEquals("活动", activity.f.binding.titlebar.title.getText().toString());

        // the user follows a link on the page
        shadowOf(activity.f.web).pushEntryToHistory("http://example.org/a");
        shadowOf(activity.f.web).pushEntryToHistory("http://example.org/b");
        // With two history entries, the first back press goes back one page, counted as one
        // goBack, and leaves the activity open.
        pressBack(activity);
        assertEquals(1, shadowOf(activity.f.web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // No earlier page is left now, so this back press must finish the activity.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends both the down and the up event of the back key, as a real press does, so handling on
     * either event is exercised.
     */
    private static void pressBack(TurnWebActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
