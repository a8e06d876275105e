// Stand-in for com.lzy imagepicker (not served): the loader type the picker is given. The app
// opens no picker screen, so nothing here is called.
package com.lzy.imagepicker.loader;

public interface ImageLoader {
}
