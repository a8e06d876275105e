/*
 * A TextView that styles itself in its constructor as an 11sp white label on the tag background
 * colour. It also carries LinearLayout params with a right margin, so tags placed in a horizontal
 * row are spaced apart.
 */
package com.ralrevik.drugpin.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrevik.drugpin.R;

/**
 * One tag: small text on a coloured background.
 */
public class TagView extends TextView {

    public TagView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setTextColor(getResources().getColor(R.color.white));
        setBackgroundResource(R.color.tag_bg);
        // Padding and margin are given in raw pixels, not dp, so they take up less space on denser
        // screens.
        setPadding(8, 2, 8, 2);
        // These params only take effect when the parent is a LinearLayout, such as
        // TagContainerLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = 8;
        setLayoutParams(params);
    }
}
