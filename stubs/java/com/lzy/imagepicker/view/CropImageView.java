// Stand-in for com.lzy imagepicker (not served): the crop frame's shape setting.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
