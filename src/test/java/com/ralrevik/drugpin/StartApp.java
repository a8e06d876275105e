/*
 * Drives the app from its launch intent like a user who never touches the screen. Each activity
 * the app starts is built and resumed in turn, and its visible texts are printed; every new toast
 * is printed as well. The loop advances the main looper in 100 ms steps and stops after 30 steps
 * in a row without a new activity or toast, which is about three seconds. screen and texts walk
 * the view tree depth-first to turn a screen into a list of strings.
 */
package com.ralrevik.drugpin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its launcher does, under Robolectric, and prints each screen it reaches
 * (activity and visible texts) and each toast, until nothing has changed for three seconds.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("backend: " + com.ralrevik.drugpin.tool.Constant.ACCOUNTURL);
        String shown = "";
        Toast toast = null;
        // quiet counts idle steps and is reset to 0 whenever an activity opens or a toast appears,
        // so the run lasts as long as the app keeps changing.
        for (int quiet = 0; quiet < 30; quiet++) {
            if (intent != null) {
                // The class is loaded by name from the intent's component, so every started intent
                // must name its target explicitly.
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                shown = screen(activity);
                System.out.println(shown);
                quiet = 0;
            }
            // The real sleep gives work on background threads time to progress, while idleFor
            // advances the looper's simulated clock by the same amount.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // Toasts are compared by identity, so each toast object is printed once.
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                // A toast with a custom view is printed as all the texts in that view, without the
                // visibility check.
                System.out.println("  toast: " + (toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView(), false)));
                quiet = 0;
            }
            // Takes the next queued activity start, or null if the app started nothing during this
            // step.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static String screen(Activity activity) {
        return "== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView(), true);
    }

    private static List<String> texts(View view, boolean visible) {
        List<String> out = new ArrayList<>();
        // With visible set, a hidden view and its whole subtree are skipped.
        if (view == null || visible && !view.isShown()) {
            return out;
        }
        // An empty EditText contributes its hint in brackets, so empty input fields still show up
        // in the printout.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            out.add("[" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so texts come out depth-first from the top of
            // the tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i), visible));
            }
        }
        return out;
    }
}
