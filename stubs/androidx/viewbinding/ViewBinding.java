// Stand-in for androidx.viewbinding.ViewBinding (not served here): a binding hands out its root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
