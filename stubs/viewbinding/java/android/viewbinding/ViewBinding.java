// Stand-in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding), which the
// data-binding runtime 9.5.0 names as the supertype of every binding but no registry serves here.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
