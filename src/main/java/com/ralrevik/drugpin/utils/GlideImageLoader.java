package com.ralrevik.drugpin.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrevik.drugpin.R;

/**
 * Loads images with Glide, for the home banner and for the image picker.
 */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader
        implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.mipmap.loading).error(R.mipmap.loading).into(imageView);
    }
}
