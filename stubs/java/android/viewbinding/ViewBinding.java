package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the interface of com.android.databinding:viewbinding, which Maven Central lists but
 * does not serve. The data-binding runtime's ViewDataBinding implements it.
 */
public interface ViewBinding {
    View getRoot();
}
