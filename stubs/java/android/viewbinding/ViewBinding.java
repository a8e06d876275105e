// Stand-in for com.android.databinding:viewbinding (not on Maven Central): the one interface
// ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
