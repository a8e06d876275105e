/*
 * A horizontal LinearLayout that builds one styled TagView per added string and appends it after
 * the earlier ones. removeAllTags clears every child view, including any that were not added
 * through addTag.
 */
package com.ralrevik.drugpin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of tags.
 */
public class TagContainerLayout extends LinearLayout {

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTag(String text) {
        TagView tag = new TagView(getContext());
        tag.setText(text);
        addView(tag);
    }

    public void removeAllTags() {
        removeAllViews();
    }
}
