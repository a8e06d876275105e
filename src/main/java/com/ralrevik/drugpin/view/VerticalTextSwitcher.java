/*
 * A TextSwitcher that cycles through a list of single-line texts with fade animations. setTextList
 * replaces the list and shows its first entry without animation. startAutoScroll posts a runnable
 * on the view's handler that moves to the next entry every three seconds and then reposts itself;
 * stopAutoScroll removes it. The scrolling flag keeps repeated starts from posting a second,
 * parallel cycle.
 */
package com.ralrevik.drugpin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * Shows a list of lines one at a time, moving to the next every few seconds while scrolling is
 * started.
 */
public class VerticalTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private static final long INTERVAL = 3000;

    private final ArrayList<String> textList = new ArrayList<>();
    private int index;
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!textList.isEmpty()) {
                // The index wraps to zero after the last entry; with three lines it goes 0, 1, 2,
                // 0.
                index = (index + 1) % textList.size();
                setText(textList.get(index));
            }
            // The runnable reposts even when the list is empty, so the cycle keeps running until
            // stopAutoScroll removes it.
            postDelayed(this, INTERVAL);
        }
    };

    public VerticalTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be set before any text is shown, because the switcher creates its two
        // child TextViews from makeView.
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    @Override
    public View makeView() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine();
        return view;
    }

    public void setTextList(ArrayList<String> list) {
        textList.clear();
        textList.addAll(list);
        index = 0;
        // setCurrentText changes the visible view without playing the in and out animations; an
        // empty list shows an empty string.
        setCurrentText(textList.isEmpty() ? "" : textList.get(0));
    }

    public void startAutoScroll() {
        if (!scrolling) {
            scrolling = true;
            postDelayed(next, INTERVAL);
        }
    }

    public void stopAutoScroll() {
        scrolling = false;
        removeCallbacks(next);
    }
}
