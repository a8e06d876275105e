/*
 * Static helpers shared by the UI tests. Polling waits pump the main looper while real time
 * passes, so answers arriving on other threads get delivered. Other helpers read started
 * activities, toasts, fragments, list adapters and list headers. Some store preferences so the app
 * starts signed in or with a saved login; others simulate a finger drag on pull-to-refresh lists
 * or set up a home screen that accepts badge broadcasts. Waits built on waitUntil fail the test
 * with an AssertionError after 15 seconds.
 */
package com.ralrevik.drugpin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper while the app talks to the backend replacement over HTTP.
 */
public final class TestSupport {
    /**
     * signedIn stores this token; tests compare page URLs against it and put it back after storing
     * a different one.
     */
    public static final String TOKEN = "tk-zhangsan-7f3a";

    private TestSupport() {
    }

    /**
     * Polls the condition, running the main looper's due tasks and sleeping 10 ms of real time
     * between checks. It throws once 15 seconds of wall-clock time pass without the condition
     * holding.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle() runs only tasks already due and does not move the simulated clock, so posts
            // with a delay stay pending.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the answers in flight arrive. */
    public static void settle() {
        // Waits a fixed 700 ms of real time while pumping the looper; it cannot time out, since
        // 700 ms is far below the 15-second limit.
        long end = System.currentTimeMillis() + 700;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The next activity the app starts; the system's permission screen is passed over. */
    public static Intent nextStarted() {
        // A one-element array lets the lambda hand the intent out, because a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Permission-request intents are taken off the queue and dropped, so polling continues
            // until a real activity start arrives.
            return next[0] != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction());
        });
        return next[0];
    }

    public static void assertNothingOpens() {
        // Lets pending answers arrive first, then drains every queued start and fails on the first
        // one that is not a permission request.
        settle();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                throw new AssertionError("opened " + intent);
            }
        }
    }

    public static Intent nextStarted(Class<? extends Activity> expected) {
        Intent intent = nextStarted();
        // Compares class names, since the intent names its target only through its component.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return intent;
    }

    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // A toast with a custom view is read from its R.id.text child; without one, the text
        // Robolectric recorded for the toast is returned.
        TextView text = view == null ? null : view.findViewById(R.id.text);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String expected) {
        // The equals call is made on expected, so a null latest toast never throws; expected
        // itself must not be null.
        waitUntil(() -> expected.equals(latestToast()));
    }

    /** Stores what a login leaves behind. */
    public static void signedIn() {
        // Both keys are written before any activity starts, so tests call this at the very
        // beginning.
        SharedPreferenceUtil.Companion.put("IS_GUIDE", true);
        SharedPreferenceUtil.Companion.put("TOKEN", TOKEN);
    }

    /** Stores the user name and password a login saves for the next start. */
    public static void savedLogin(String password) {
        SharedPreferenceUtil.Companion.put("IS_GUIDE", true);
        // No token is stored here, only the name and password together with the login flag.
        SharedPreferenceUtil.Companion.put("is_login", true);
        SharedPreferenceUtil.Companion.put("username", "zhangsan");
        SharedPreferenceUtil.Companion.put("password", password);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity to the resumed state; the assert guards against a null from
        // get().
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        assertNotNull(activity);
        return activity;
    }

    /** The first fragment of that type in the manager or in its fragments' own managers. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Searches depth-first: each fragment is checked before its own children, and its children
        // before its later siblings; returns null if nothing matches.
        for (Fragment fragment : fm.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Recursing into child managers finds fragments hosted inside other fragments, such as
            // pages inside a tab fragment.
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The adapter behind the list's header and loading views. */
    public static BaseAdapter rows(PullToRefreshListView list) {
        // Because the ListView has header or footer views, its adapter is a HeaderViewListAdapter;
        // unwrapping it makes positions count only data rows, starting at 0.
        return (BaseAdapter) ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    /** The binding of the header the fragment added to the list. */
    public static <T extends ViewDataBinding> T header(PullToRefreshListView list, Class<T> type) {
        ListView listView = list.getRefreshableView();
        for (int i = 0; i < listView.getHeaderViewsCount(); i++) {
            // Asks the header-aware adapter for the view at each header position. getBinding
            // returns the binding attached to that view, or null, which isInstance rejects.
            ViewDataBinding binding = DataBindingUtil.getBinding(listView.getAdapter().getView(i, null, listView));
            if (type.isInstance(binding)) {
                return type.cast(binding);
            }
        }
        throw new AssertionError("no header " + type.getSimpleName());
    }

    /** Drags the list down from its top (down) or up from its end, as a finger would. */
    public static void pull(PullToRefreshListView list, boolean down) {
        ListView listView = list.getRefreshableView();
        // A pull down selects row 0. A pull up selects the last row before the footers, e.g. a
        // count of 22 with one footer selects position 20.
        listView.setSelection(down ? 0 : listView.getCount() - listView.getFooterViewsCount() - 1);
        // Gives the selection time to lay out before the drag starts.
        idleFor(100);
        long time = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float from = list.getHeight() / 2f;
        // The finger travels one full list height from the middle, e.g. from 400 to 1200 on an
        // 800-pixel list when pulling down.
        float to = down ? from + list.getHeight() : from - list.getHeight();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten MOVE events, 10 ms apart, step evenly along the path, and UP lands on the end point
        // 120 ms after DOWN.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, to, 0));
    }

    public static void idleFor(long millis) {
        // Advances the simulated clock and runs every delayed task that becomes due, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A home screen that shows app badges, as ShortcutBadger looks for one. */
    public static void installLauncher() {
        // Registers a default home activity and a receiver for the badge action in the shadow
        // package manager, so a lookup for a launcher that accepts badges finds one.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName home = new ComponentName("home.launcher", "home.launcher.Home");
        pm.addActivityIfNotPresent(home);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(home, filter);
        ComponentName badges = new ComponentName("home.launcher", "home.launcher.Badges");
        pm.addReceiverIfNotPresent(badges);
        pm.addIntentFilterForReceiver(badges, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
    }

    /** The count of the last badge the app sent to the home screen, or -1. */
    public static int badgeCount() {
        int count = -1;
        // Broadcasts are scanned in order, so the last badge update wins; an update without the
        // extra counts as -1.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(intent.getAction())) {
                count = intent.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }
}
